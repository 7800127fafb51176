package com.lorleno.sports.qmty3.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.lorleno.sports.baselib.data.PageResponse;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.qmty3.base.BaseRecyclerViewFragment;
import com.lorleno.sports.qmty3.model.CompetetionRecentMatchBean;
import com.lorleno.sports.qmty3.ui.adapter.CompetetionRecentMatchAdapter;
import com.lorleno.sports.qmty3.vm.CompetitionTeamVM;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapternew.base.entity.node.BaseNode;

/**
 * A team's matches, page by page: its recent results (recent, whose battles expand) or its coming
 * matches. Each tournament day is a header over its matches.
 */
public class CompetetionTeamRecentMatchFragment extends BaseRecyclerViewFragment {

    private CompetitionTeamVM viewModel;
    private int leagueId;
    private int sportId;
    private boolean recent;

    public static CompetetionTeamRecentMatchFragment newInstance(int leagueId, int sportId, boolean recent) {
        Bundle bundle = new Bundle();
        bundle.putInt("leagueId", leagueId);
        bundle.putInt("sportId", sportId);
        bundle.putBoolean("recent", recent);
        CompetetionTeamRecentMatchFragment fragment = new CompetetionTeamRecentMatchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void readArguments() {
        leagueId = getArguments().getInt("leagueId");
        sportId = getArguments().getInt("sportId");
        recent = getArguments().getBoolean("recent");
    }

    @Override
    protected void initViewModel() {
        viewModel = getViewModel(CompetitionTeamVM.class);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new CompetetionRecentMatchAdapter(recent, sportId);
    }

    @Override
    protected void observeData() {
        viewModel.recentMatches.observe(this, new LiveDataObserver<PageResponse<CompetetionRecentMatchBean>>() {
            @Override
            public void onSuccess(PageResponse<CompetetionRecentMatchBean> data) {
                finishRefresh();
                finishLoadMore();
                List<BaseNode> nodes = new ArrayList<>();
                if (data != null && data.getList() != null) {
                    for (CompetetionRecentMatchBean bean : data.getList()) {
                        nodes.add(new CompetetionRecentMatchBean.HeadTiltle(bean.tournamentName, bean.matchTime));
                        nodes.addAll(bean.getListItems());
                    }
                }
                page = data == null ? getFirstPage() : Math.max(data.getPageNum(), getFirstPage());
                if (page == getFirstPage()) {
                    quickAdapter.setNewData(nodes);
                } else {
                    quickAdapter.addData(nodes);
                }
                setLoadMoreEnabled(data != null && data.getPageNum() < data.getTotalPage());
                if (quickAdapter.getData().isEmpty()) {
                    showEmpty("暂无数据");
                } else {
                    showContent();
                }
            }

            @Override
            public void onError(int code, @Nullable String msg) {
                onLoadError(msg, quickAdapter);
            }
        });
    }

    @Override
    protected void loadData() {
        showLoading();
        viewModel.loadRecentMatches(sportId, leagueId, getFirstPage(), recent);
    }

    @Override
    protected void onRefresh() {
        viewModel.loadRecentMatches(sportId, leagueId, getFirstPage(), recent);
    }

    @Override
    protected void loadMoreData() {
        viewModel.loadRecentMatches(sportId, leagueId, getNextPage(), recent);
    }
}
