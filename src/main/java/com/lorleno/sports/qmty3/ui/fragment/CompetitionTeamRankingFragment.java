package com.lorleno.sports.qmty3.ui.fragment;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty3.model.CompetitionTeamRankingBean;
import com.lorleno.sports.qmty3.vm.CompetitionTeamRankingVM;

import java.util.ArrayList;
import java.util.List;

/** The teams board of a league's data tab: rank and team, matches played and win rate. */
public class CompetitionTeamRankingFragment extends DataListFragment<CompetitionTeamRankingBean> {

    private CompetitionTeamRankingVM viewModel;
    private long leagueId;
    private int sportId;

    public static CompetitionTeamRankingFragment newInstance(long leagueId, int sportId) {
        Bundle bundle = new Bundle();
        bundle.putLong("leagueId", leagueId);
        bundle.putInt("sportId", sportId);
        CompetitionTeamRankingFragment fragment = new CompetitionTeamRankingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViewModel() {
        viewModel = getViewModel(CompetitionTeamRankingVM.class);
    }

    @Override
    protected void readArguments() {
        leagueId = getArguments().getLong("leagueId");
        sportId = getArguments().getInt("sportId");
    }

    @Override
    protected BaseQuickAdapter<CompetitionTeamRankingBean, ?> createAdapter() {
        return new BaseQuickAdapter<CompetitionTeamRankingBean, BaseViewHolder>(android.R.layout.simple_list_item_2, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, CompetitionTeamRankingBean item, int position) {
                helper.setText(android.R.id.text1, (position + 1) + ". " + item.teamName);
                helper.setText(android.R.id.text2, item.matchCount + "场  胜率 " + item.winRate);
            }
        };
    }

    @Override
    protected LiveDataWrap<List<CompetitionTeamRankingBean>> rows() {
        return viewModel.rankings;
    }

    @Override
    protected void requestRows() {
        viewModel.loadRankings(leagueId, sportId);
    }
}
