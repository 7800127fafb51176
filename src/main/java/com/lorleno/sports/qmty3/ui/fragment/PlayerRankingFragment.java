package com.lorleno.sports.qmty3.ui.fragment;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty3.vm.RankingVM;
import com.lorleno.sports.qmty3.model.CompetitionPlayerRankingBean;

import java.util.ArrayList;
import java.util.List;

/** The players board of a league's data tab: rank, player and team, and KDA. */
public class PlayerRankingFragment extends DataListFragment<CompetitionPlayerRankingBean> {

    private long leagueId;
    private int sportId;

    public static PlayerRankingFragment newInstance(long leagueId, int sportId) {
        Bundle bundle = new Bundle();
        bundle.putLong("leagueId", leagueId);
        bundle.putInt("sportId", sportId);
        PlayerRankingFragment fragment = new PlayerRankingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private RankingVM viewModel;

    @Override
    protected void initViewModel() {
        viewModel = getViewModel(RankingVM.class);
    }

    @Override
    protected void readArguments() {
        leagueId = getArguments().getLong("leagueId");
        sportId = getArguments().getInt("sportId");
    }

    @Override
    protected BaseQuickAdapter<CompetitionPlayerRankingBean, ?> createAdapter() {
        return new BaseQuickAdapter<CompetitionPlayerRankingBean, BaseViewHolder>(android.R.layout.simple_list_item_2, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, CompetitionPlayerRankingBean item, int position) {
                helper.setText(android.R.id.text1, (position + 1) + ". " + item.playerName + "  " + item.teamName);
                helper.setText(android.R.id.text2, "KDA " + item.kda);
            }
        };
    }

    @Override
    protected LiveDataWrap<List<CompetitionPlayerRankingBean>> rows() {
        return viewModel.playerRankings;
    }

    @Override
    protected void requestRows() {
        viewModel.loadPlayerRankings(leagueId, sportId);
    }
}
