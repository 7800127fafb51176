package com.lorleno.sports.user.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleno.sports.user.adapter.RechargeListAdapter;
import com.lorleno.sports.user.data.WallRechargeData;
import com.lorleno.sports.user.ui.presenter.RechargeVM;
import com.lorleno.sports.user.ui.tk.UMesActivity;

import java.util.ArrayList;

/**
 * The recharge records page of the bill screens: the wallet recharges, page by page as the list
 * reaches its end.
 */
public class RechargeFragment extends Fragment {
    private RechargeVM viewModel;
    private RechargeListAdapter adapter;
    /** The next answer is the first page: it replaces the rows rather than adding to them. */
    private boolean firstPage;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        adapter = new RechargeListAdapter(new ArrayList<>());
        // A row opens its order in the order detail, where an unpaid one can be paid or closed.
        adapter.setOnItemChildClickListener((a, v, position) -> UMesActivity.start(requireContext(), adapter.getItem(position).getPayOrderId(), false));
        return PagedList.create(requireContext(), adapter, () -> viewModel.loadWallRecharge(false));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(RechargeVM.class);
        final Object cached = viewModel.walletRecords.getValue();
        viewModel.walletRecords.observe(getViewLifecycleOwner(), resource -> {
            if (resource == cached) {
                return;
            }
            if (resource != null && resource.isSuccess() && resource.getData() != null) {
                if (firstPage) {
                    adapter.setNewData(new ArrayList<WallRechargeData.RecordsBean>(resource.getData()));
                } else {
                    adapter.addData(resource.getData());
                }
            }
            firstPage = false;
        });
        firstPage = true;
        viewModel.loadWallRecharge(true);
    }
}
