/*
 * Baseball list for all leagues: it builds its rows from the sport's live manager and picks its
 * first filter type from the filter config. onDataReceived merges each response into
 * BaseLiveManager and builds the list with sub type 0 and no secondary filtering. It then hides
 * the loading view and sets the data with the same load type. onResume and onPause toggle
 * resumed2, which the base class's data-refresh observer checks.
 */
package com.lorleno.sports.qmty.ui.c.ui.baseball;

import android.os.Bundle;

import asynctask.TransformingAcceptor;

import com.lorleno.sports.baselib.data.response.MatchScheduleTodayResponse;

import java.util.List;

import livescore.BaseLiveManager;

import qe.LoadType;

import executor.BackgroundTask;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AllBaseballFragment extends BaseBaseballFragment {
    public static AllBaseballFragment newInstance(int index) {
        AllBaseballFragment fragment = new AllBaseballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static AllBaseballFragment newInstanceWithLeague(int index, int leagueId) {
        AllBaseballFragment fragment = new AllBaseballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putInt("league_id", leagueId);
        fragment.setArguments(bundle);
        // Besides the bundle, tabIndex and leagueId are set directly, so they hold these values at
        // once, without reading the arguments.
        fragment.tabIndex = index;
        fragment.leagueId = leagueId;
        return fragment;
    }

    @Override
    protected void onDataReceived(final MatchScheduleTodayResponse matchScheduleTodayResponse, final LoadType loadType) {
        BackgroundTask.execute(new TransformingAcceptor<MatchScheduleTodayResponse, List<MultiItemEntity>>(matchScheduleTodayResponse) {
            @Override
            public List<MultiItemEntity> transform(MatchScheduleTodayResponse matchScheduleTodayResponse2) {
                // The response is merged into the live manager first; buildList then reads the
                // manager's updated state.
                BaseLiveManager.of(AllBaseballFragment.this.getSportType()).updateData(matchScheduleTodayResponse2, loadType);
                return BaseLiveManager.of(AllBaseballFragment.this.getSportType()).buildList(AllBaseballFragment.this.getSubType(), AllBaseballFragment.this.isSecondaryFiltered());
            }

            @Override
            public void accept(List<MultiItemEntity> list) {
                AllBaseballFragment.this.hideLoading();
                AllBaseballFragment.this.setListData(list, loadType);
            }
        });
    }

    @Override
    protected void initData() {
        // super.initData must run first, because it sets filterConfig, which the next line reads.
        super.initData();
        // Type 3 applies only to a config that is not isAll and has id 21. A non-isAll config with
        // id 10 gives 2, and every other config gives 1; for example, isAll true with id 10 yields
        // 1.
        if (this.filterConfig.isAll || this.filterConfig.getId().intValue() != 21) {
            onFilterTypeChanged(!this.filterConfig.isAll && this.filterConfig.getId().intValue() == 10 ? 2 : 1);
        } else {
            onFilterTypeChanged(3);
        }
    }

    public boolean isSecondaryFiltered() {
        return false;
    }

    @Override
    public int getSubType() {
        return 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        // While resumed2 is false, the base class's data-refresh observer ignores refresh
        // requests.
        this.resumed2 = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumed2 = true;
    }
}
