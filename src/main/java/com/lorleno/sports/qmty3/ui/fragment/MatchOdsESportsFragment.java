package com.lorleno.sports.qmty3.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.data.bean.MatchInfo;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.qmty3.base.BaseESportsFragment;
import com.lorleno.sports.qmty3.model.MatchOdsItem;
import com.lorleno.sports.qmty3.ui.adapter.MatchOdsRcvAdapter;
import com.lorleno.sports.qmty3.vm.MatchDetailVM;

import java.util.ArrayList;
import java.util.List;

/**
 * The odds tab of a match: each company's opening and live odds per battle. Each reload is
 * compared with the odds on screen, so rises and falls are marked.
 */
public class MatchOdsESportsFragment extends BaseESportsFragment {

    private MatchDetailVM viewModel;
    private MatchOdsRcvAdapter adapter;
    private PlaceholderView placeholderView;
    private MatchInfo matchInfo;
    private List<List<MatchOdsItem>> shown = new ArrayList<>();

    public static MatchOdsESportsFragment newInstance(MatchInfo matchInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("matchInfo", matchInfo);
        MatchOdsESportsFragment fragment = new MatchOdsESportsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View createView() {
        FrameLayout root = new FrameLayout(requireContext());
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new MatchOdsRcvAdapter();
        recyclerView.setAdapter(adapter);
        placeholderView = new PlaceholderView(requireContext());
        root.addView(recyclerView, new FrameLayout.LayoutParams(-1, -1));
        root.addView(placeholderView, new FrameLayout.LayoutParams(-1, -1));
        return root;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void readArguments() {
        matchInfo = getArguments() == null ? null : getArguments().getParcelable("matchInfo");
    }

    @Override
    protected void initViewModel() {
        viewModel = getViewModel(MatchDetailVM.class);
    }

    @Override
    protected void observeData() {
        viewModel.odds.observe(this, new LiveDataObserver<List<List<MatchOdsItem>>>() {
            @Override
            public void onSuccess(List<List<MatchOdsItem>> data) {
                shown = data == null ? new ArrayList<>() : data;
                adapter.setNewData(viewModel.flattenBattles(shown));
                if (adapter.getData().isEmpty()) {
                    showEmpty("暂无数据");
                } else {
                    showContent();
                }
            }

            @Override
            public void onError(int code, @Nullable String msg) {
                showError(msg);
            }
        });
    }

    @Override
    protected void loadData() {
        if (matchInfo == null) {
            showEmpty("暂无数据");
            return;
        }
        showLoading();
        viewModel.loadOdds(matchInfo.getMatchId(), shown);
    }
}
