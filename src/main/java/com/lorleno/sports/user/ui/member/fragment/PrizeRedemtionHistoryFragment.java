package com.lorleno.sports.user.ui.member.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleno.sports.user.widget.PagedList;

import com.lorleno.sports.user.adapter.PrizeHistoryAdapter;
import com.lorleno.sports.user.ui.member.vm.MemberVM;

import java.util.ArrayList;

/**
 * The ticket-to-diamond exchange history, page by page as the list reaches its end.
 */
public class PrizeRedemtionHistoryFragment extends Fragment {
    private MemberVM viewModel;
    private PrizeHistoryAdapter adapter;
    private int page = 1;
    private Object shownResource;

    public static PrizeRedemtionHistoryFragment newInstance(String type) {
        PrizeRedemtionHistoryFragment fragment = new PrizeRedemtionHistoryFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        adapter = new PrizeHistoryAdapter(new ArrayList<>());
        page = 1;
        return PagedList.create(requireContext(), adapter, () -> viewModel.loadQiupiaoChangeHistory(page));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(MemberVM.class);
        viewModel.qiupiaoChangeHistory.observe(getViewLifecycleOwner(), resource -> {
            if (resource == shownResource) {
                return;
            }
            shownResource = resource;
            if (resource != null && resource.isSuccess() && resource.getData() != null
                    && resource.getData().getList() != null && !resource.getData().getList().isEmpty()) {
                adapter.addData(resource.getData().getList());
                page++;
            }
        });
        viewModel.loadQiupiaoChangeHistory(page);
    }
}
