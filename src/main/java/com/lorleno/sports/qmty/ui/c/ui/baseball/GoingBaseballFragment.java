/*
 * Shows baseball matches in progress, request type 2. Data reaches the list along two paths.
 * loadData asks scoreListVM for the schedule and pushes a non-empty result into the adapter.
 * fetchMatches feeds a raw response into the shared BaseLiveManager for this sport in a
 * BackgroundTask, then applies its primary list. Because supportsLiveRefresh is false, onLoadState
 * always defers to the base class.
 */
package com.lorleno.sports.qmty.ui.c.ui.baseball;

import android.os.Bundle;

import asynctask.TransformingAcceptor;

import com.lorleno.sports.baselib.data.response.MatchScheduleTodayResponse;
import com.lorleno.sports.common.livedata.LiveDataObserver;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import livescore.BaseLiveManager;

import qe.LoadType;

import executor.BackgroundTask;

public class GoingBaseballFragment extends BaseBaseballFragment {
    @Override
    public int getSportType() {
        return 3;
    }

    @Override
    protected boolean supportsLiveRefresh() {
        return false;
    }

    public static GoingBaseballFragment newInstance(int index) {
        GoingBaseballFragment fragment = new GoingBaseballFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets tabIndex and leagueId directly as well as in the arguments.
     */
    public static GoingBaseballFragment newInstanceWithLeague(int index, int leagueId) {
        GoingBaseballFragment fragment = new GoingBaseballFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putInt("league_id", leagueId);
        fragment.setArguments(args);
        fragment.tabIndex = index;
        fragment.leagueId = leagueId;
        return fragment;
    }

    @Override
    protected void loadData() {
        // The request is sent before the observer is attached, and a new observer is added on
        // every call. The observer marks the fragment initialized and finishes the refresh, then
        // shows non-empty results or falls back to the empty-state check.
        this.scoreListVM.loadSchedule(getSportType(),getSportTypeIndex());
        this.scoreListVM.matchList.observe(this, new LiveDataObserver<List<MultiItemEntity>>() {
            @Override
            public void onSuccess(List<MultiItemEntity> result) {
                markInitialized();
                getRefreshLayout().finishRefresh();
                if (result != null && result.size() > 0) {
                    showMatches(result);
                } else {
                    checkEmptyState();
                }
            }
        });
    }

    @Override
    public int getRequestType() {
        return 2;
    }

    @Override
    public void onLoadState(LoadType loadType) {
        // supportsLiveRefresh is false here, so this condition never holds and every load state
        // goes to the base class.
        if (supportsLiveRefresh() && isInitialized() && loadType != LoadType.TIMER_LOADING) {
            loadData();
        } else {
            super.onLoadState(loadType);
        }
    }

    @Override
    protected void fetchMatches(MatchScheduleTodayResponse response, final LoadType loadType) {
        BackgroundTask.execute(
                new TransformingAcceptor<MatchScheduleTodayResponse, List<MultiItemEntity>>(response) {
                    @Override
                    public List<MultiItemEntity> transform(MatchScheduleTodayResponse response) {
                        // updateData must run before getPrimaryList on the same per-sport manager,
                        // so the returned list reflects this response and load type.
                        BaseLiveManager.of(getSportType()).updateData(response, loadType);
                        return BaseLiveManager.of(getSportType()).getPrimaryList();
                    }

                    @Override
                    public void accept(List<MultiItemEntity> liveListModelList) {
                        // accept stops the refresh indicator before handing the list and load type
                        // to setListData.
                        stopRefresh();
                        setListData(liveListModelList, loadType);
                    }
                }
        );
    }

    @Override
    public void onPause() {
        super.onPause();
        this.resumed2 = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumed2 = true;
    }

    protected void showMatches(List<MultiItemEntity> mList) {
        // An empty list resets paging and requests a fresh first page. A non-empty list replaces
        // the adapter contents entirely, then rechecks the empty state.
        if (mList == null || mList.size() == 0) {
            resetPage();
            requestData(LoadType.LOADING);
        } else {
            getAdapter().getData().clear();
            getAdapter().getData().addAll(mList);
            getAdapter().notifyDataSetChanged();
            checkEmptyState();
        }
    }
}
