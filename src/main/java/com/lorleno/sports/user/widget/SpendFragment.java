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

import com.lorleno.sports.user.adapter.SpendListAdapter;
import com.lorleno.sports.user.ui.presenter.SpendVM;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The spend records page of the bill screens: the wallet flow of one month (this month until the
 * host picks another), page by page as the list reaches its end.
 */
public class SpendFragment extends Fragment {
    private SpendVM viewModel;
    private SpendListAdapter adapter;

    public static SpendFragment newInstance(int type) {
        SpendFragment fragment = new SpendFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        adapter = new SpendListAdapter(new ArrayList<>());
        return PagedList.create(requireContext(), adapter, () -> viewModel.loadMore());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(SpendVM.class);
        viewModel.refreshData.observe(getViewLifecycleOwner(), resource -> {
            if (resource != null && resource.isSuccess() && resource.getData() != null) {
                adapter.setNewData(new ArrayList<>(resource.getData()));
            } else {
                adapter.setNewData(new ArrayList<>());
            }
        });
        viewModel.loadMoreData.observe(getViewLifecycleOwner(), resource -> {
            if (resource != null && resource.isSuccess() && resource.getData() != null) {
                adapter.addData(resource.getData());
            }
        });
        Calendar now = Calendar.getInstance();
        setYearMonth(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
    }

    /** Shows the records of that month (month 1 to 12). */
    public void setYearMonth(int year, int month) {
        if (viewModel == null) {
            return;
        }
        viewModel.setYearMonth(year, month);
        viewModel.refresh();
    }
}
