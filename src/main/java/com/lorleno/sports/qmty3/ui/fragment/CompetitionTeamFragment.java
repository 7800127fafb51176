package com.lorleno.sports.qmty3.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.qmty3.model.CompetitionTeamMemberBean;
import com.lorleno.sports.qmty3.base.BaseRecyclerViewFragment;
import com.lorleno.sports.qmty3.ui.adapter.CompetitionTeamRcvAdapter;
import com.lorleno.sports.qmty3.vm.CompetitionTeamVM;

import java.util.ArrayList;
import java.util.List;

/** The teams tab of a league: each team with its players. */
public class CompetitionTeamFragment extends BaseRecyclerViewFragment {

    private CompetitionTeamVM viewModel;
    private long leagueId;
    private int sportId;

    public static CompetitionTeamFragment newInstance(long leagueId, int sportId) {
        Bundle bundle = new Bundle();
        bundle.putLong("leagueId", leagueId);
        bundle.putInt("sportId", sportId);
        CompetitionTeamFragment fragment = new CompetitionTeamFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void readArguments() {
        leagueId = getArguments().getLong("leagueId");
        sportId = getArguments().getInt("sportId");
    }

    @Override
    protected void initViewModel() {
        viewModel = getViewModel(CompetitionTeamVM.class);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new CompetitionTeamRcvAdapter(new ArrayList<>(), sportId);
    }

    @Override
    protected void initView() {
        super.initView();
        setLoadMoreEnabled(false);
    }

    @Override
    protected void observeData() {
        viewModel.members.observe(this, new LiveDataObserver<List<CompetitionTeamMemberBean>>() {
            @Override
            public void onSuccess(List<CompetitionTeamMemberBean> data) {
                finishRefresh();
                quickAdapter.setNewData(data == null ? new ArrayList<>() : data);
                if (quickAdapter.getData().isEmpty()) {
                    showEmpty("暂无数据");
                } else {
                    showContent();
                }
            }

            @Override
            public void onError(int code, @Nullable String msg) {
                finishRefresh();
                showError(msg);
            }
        });
    }

    @Override
    protected void loadData() {
        showLoading();
        viewModel.loadMembers(leagueId, sportId);
    }

    @Override
    protected void onRefresh() {
        viewModel.loadMembers(leagueId, sportId);
    }
}
