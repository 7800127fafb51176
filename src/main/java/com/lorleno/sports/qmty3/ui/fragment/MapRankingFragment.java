package com.lorleno.sports.qmty3.ui.fragment;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty3.vm.RankingVM;
import com.lorleno.sports.qmty3.model.MapRankingBean;
import com.lorleno.sports.qmty3.ui.adapter.MapRandingRcvAdapter;

import java.util.ArrayList;
import java.util.List;

/** The maps board of a CS league's data tab. */
public class MapRankingFragment extends DataListFragment<MapRankingBean> {

    private long leagueId;

    public static MapRankingFragment newInstance(long leagueId) {
        Bundle bundle = new Bundle();
        bundle.putLong("leagueId", leagueId);
        MapRankingFragment fragment = new MapRankingFragment();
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
    }

    @Override
    protected BaseQuickAdapter<MapRankingBean, ?> createAdapter() {
        return new MapRandingRcvAdapter(new ArrayList<>());
    }

    @Override
    protected LiveDataWrap<List<MapRankingBean>> rows() {
        return viewModel.mapRankings;
    }

    @Override
    protected void requestRows() {
        viewModel.loadMapRankings(leagueId);
    }
}
