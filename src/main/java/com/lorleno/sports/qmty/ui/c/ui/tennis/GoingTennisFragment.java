/*
 * Tennis list screen for matches in progress. Schedule responses go to a background task that
 * merges them into the BaseLiveManager for this sport and reads back its primary list, which is
 * then shown with the same load type. A second path calls loadSchedule on the view model and
 * observes matchList, swapping the adapter rows when a non-empty list arrives. The match type is
 * fixed at 2, and the resumed flag follows onResume and onPause.
 */
package com.lorleno.sports.qmty.ui.c.ui.tennis;

import android.os.Bundle;

import asynctask.TransformingAcceptor;

import com.lorleno.sports.baselib.data.response.MatchScheduleTodayResponse;
import com.lorleno.sports.common.livedata.LiveDataObserver;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import qe.LoadType;

import java.util.List;

import livescore.BaseLiveManager;

import executor.BackgroundTask;

// 进行中

public class GoingTennisFragment extends BaseTennisFragment {

    /**
     * Sets only the "index" argument; unlike newInstanceForLeague it leaves the tabIndex and
     * leagueId fields unset.
     */
    public static GoingTennisFragment newInstance(int matchType) {
        GoingTennisFragment fragment = new GoingTennisFragment();
        Bundle args = new Bundle();
        args.putInt("index",matchType);
        fragment.setArguments(args);
        return fragment;
    }

    public static GoingTennisFragment newInstanceForLeague(int matchType, int leagueID) {
        GoingTennisFragment fragment = new GoingTennisFragment();
        Bundle args = new Bundle();
        args.putInt("index",matchType);
        args.putInt("league_id",leagueID);
        fragment.setArguments(args);
        // Copies the same values into the tabIndex and leagueId fields right away, as well as into
        // the Bundle.
        fragment.tabIndex = matchType;
        fragment.leagueId = leagueID;
        return fragment;
    }

    @Override
    protected void subscribeLiveData() {
        // Starts the load before attaching the observer, and each call registers a new observer
        // with this fragment as lifecycle owner.
        viewModel.loadSchedule(getSportType(),getIndex());
        viewModel.matchList.observe(this, new LiveDataObserver<List<MultiItemEntity>>() {
            @Override
            public void onDataChanged(List<MultiItemEntity> t) {
                // Loading and load-more are both ended on every emission, empty or not, so the
                // refresh layout does not stay in its loading state.
                finishLoading();
                getRefreshLayout().finishLoadMore();
                // A null or empty list only refreshes the view state, and the adapter keeps its
                // previous rows.
                if (t!=null && t.size()>0){
                    showResults(t);

                }else{
                    updateViewState();
                }
            }
        });
    }

    @Override
    public void loadData(LoadType loadType) {
        // isLiveUpdateEnabled returns false in this class, so this test fails and every load type
        // goes to super.loadData.
        if (isLiveUpdateEnabled() && isLoaded() && loadType != LoadType.TIMER_LOADING){
            subscribeLiveData();
        }else{
            super.loadData(loadType);
        }
    }

    @Override
    protected boolean isLiveUpdateEnabled() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public int getMatchType() {
        return 2;
    }

    @Override
    protected void onScheduleResponse(MatchScheduleTodayResponse response, LoadType loadType) {
        MatchScheduleTodayResponse matchResult = response;
        // The merge and the read use the same per-sport manager, so the list that accept receives
        // already reflects this response under loadType.
        BackgroundTask.execute(new TransformingAcceptor<MatchScheduleTodayResponse,List<MultiItemEntity>>(matchResult) {
            @Override
            public List<MultiItemEntity> transform(MatchScheduleTodayResponse data){
                BaseLiveManager.of(getSportType()).updateData(data, loadType);
                return BaseLiveManager.of(getSportType()).getPrimaryList();
            }

            @Override
            public void accept(final List<MultiItemEntity> results){
                hideLoading();
                showData(results, loadType);

            }

        });
    }

    /**
     * Replaces the rows in place with clear, addAll and a full notify; an empty or null list
     * instead shows loading and fetches again with LOADING.
     */
    protected void showResults(List<MultiItemEntity> results){
        if (results != null && results.size() != 0){
            getAdapter().getData().clear();
            getAdapter().getData().addAll(results);
            getAdapter().notifyDataSetChanged();
            updateViewState();
        }else{

            showLoading();
            fetchData(LoadType.LOADING);
        }
    }


}
