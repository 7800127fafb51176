/*
 * Score list fragment that reports sub type 2, reads its filter from LiveFilterManager's saved
 * filter and strips filterType from the inherited request parameters. Network responses arrive in
 * onDataReceived and are merged into the shared FootballScoreManager. The merged primary list is
 * then narrowed to one league when leagueId is not -1, passed through filterList, and handed to
 * setListData. A separate placeholder path observes scoreListVM.matchList and replaces all adapter
 * rows through updateList.
 */
package com.lorleno.sports.qmty.ui.c.ui.football;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.MainThread;

import com.lorleno.sports.baselib.data.match.MatchFilterConfig;
import com.lorleno.sports.baselib.data.response.MatchScheduleTodayResponse;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.qmty.data.MatchScheduleScoreBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import asynctask.TransformingAcceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import livescore.LiveFilterManager;
import livescore.FootballScoreManager;

import qe.LoadType;

import executor.BackgroundTask;

public class GoingFootballFragment extends BaseFootballFragment {

    public static GoingFootballFragment newInstance(int index) {
        GoingFootballFragment fragment = new GoingFootballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Writes the index and league id into the arguments bundle and also straight into the
     * inherited tabIndex and leagueId fields; newInstance sets neither field.
     */
    public static GoingFootballFragment newInstanceWithLeague(int index, int leagueId) {
        GoingFootballFragment fragment = new GoingFootballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putInt("league_id", leagueId);
        fragment.setArguments(bundle);
        fragment.tabIndex = index;
        fragment.leagueId = leagueId;
        return fragment;
    }

    /**
     * 是否需要联赛筛选过滤标识
     */
    public static GoingFootballFragment newInstanceNeedLeagueFilter(int index, boolean isNeedLeagueFilter) {
        GoingFootballFragment fragment = new GoingFootballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putBoolean("isNeedLeagueFilter", isNeedLeagueFilter);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getSubType() {
        return 2;
    }

    @Override
    protected void onPlaceholderLoad() {
        // The schedule load starts first and matchList is observed afterwards. Each emission marks
        // the fragment initialized and stops any fling before the rows change.
        scoreListVM.loadSchedule(getSportType(), getFragmentType());
        scoreListVM.matchList.observe(this, new LiveDataObserver<List<MultiItemEntity>>() {
            @Override
            public void onSuccess(List<MultiItemEntity> list) {
                markInitialized();
                getRecyclerView().stopScroll();
                // A null or empty emission goes to checkEmptyState instead of updateList, so
                // updateList's reload branch is not reached from this observer.
                if (list != null && list.size() > 0) {
                    updateList(list);
                } else {
                    checkEmptyState();
                }
            }
        });
    }

    /**
     * Reruns the placeholder load only when all four conditions hold: placeholder mode is on, the
     * fragment is initialized, the load is not timer-driven, and the saved filter time is newer
     * than the score manager's last update. For example, a saved time of 1000 against an update
     * time of 900 reloads, while 900 against 1000 takes the normal refresh.
     */
    @Override
    public void refreshData(LoadType from) {
        // 缓存数据过期时重新走 placeholder，否则按常规刷新
        if (isPlaceholderMode() && isInitialized() && from != LoadType.TIMER_LOADING
                && LiveFilterManager.getInstance().getSavedTime() > FootballScoreManager.getInstance().getUpdateTime()) {
            onPlaceholderLoad();
        } else {
            super.refreshData(from);
        }
    }

    @MainThread
    @Override
    protected void setListData(List<MultiItemEntity> dataList, LoadType from) {
        super.setListData(dataList, from);
    }

    @Override
    protected boolean isPlaceholderMode() {
        return false;
    }

    @Override
    public MatchFilterConfig getFilterConfig() {
        return LiveFilterManager.getInstance().getSavedFilter();
    }

    @Override
    protected Map<String, Object> buildRequestParams() {
        // A null map from the base class is returned as is. Otherwise filterType is removed when
        // present, so requests from this fragment never carry it.
        Map<String, Object> paramMap = super.buildRequestParams();
        if (paramMap != null && paramMap.containsKey("filterType")) {
            paramMap.remove("filterType");
        }
        return paramMap;
    }

    @Override
    public void onPause() {
        super.onPause();
        // resumed is cleared only after super.onPause returns, so base-class code running inside
        // that call still sees the old value; onResume mirrors this.
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    /**
     * Replaces the adapter's rows in place and redraws the whole list. A null or empty list
     * instead resets state and starts a fresh LOADING network request.
     */
    protected void updateList(List<MultiItemEntity> list) {
        if (list == null || list.size() == 0) {
            resetState();
            loadNetData(LoadType.LOADING);
            return;
        }
        getAdapter().getData().clear();
        getAdapter().getData().addAll(list);
        getAdapter().notifyDataSetChanged();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onDataReceived(MatchScheduleTodayResponse matchScheduleTodayResponse, LoadType from) {
        BackgroundTask.execute(new TransformingAcceptor<MatchScheduleTodayResponse, List<MultiItemEntity>>(matchScheduleTodayResponse) {
            @Override
            public List<MultiItemEntity> transform(MatchScheduleTodayResponse response) {
                // The response is merged into the shared FootballScoreManager first and the rows
                // are read back from its primary list, so the manager's merged state decides what
                // is shown, not the raw response alone.
                FootballScoreManager.getInstance().updateData(response, from);
                List<MultiItemEntity> scoreList = FootballScoreManager.getInstance().getPrimaryList();
                List<MultiItemEntity> itemList = new ArrayList<>();
                // A league id of -1 means no league restriction. Otherwise only
                // MatchScheduleScoreBean rows whose match carries that league id are kept, and
                // every other row type is dropped. For example, with leagueId 36 a bean whose
                // match league is 36 stays and one with 8 goes.
                if (scoreList != null && getLeagueId() != -1) {
                    for (MultiItemEntity entity : scoreList) {
                        if (entity instanceof MatchScheduleScoreBean) {
                            MatchScheduleScoreBean bean = (MatchScheduleScoreBean) entity;
                            if (bean != null && bean.match != null && getLeagueId() == bean.match.getLeagueId()) {
                                itemList.add(entity);
                            }
                        }
                    }
                    return filterList(itemList);
                }
                return filterList(scoreList);
            }

            @Override
            public void accept(List<MultiItemEntity> multipleItemEntities) {
                // The request is marked finished before the rows are set, and the original load
                // type is passed through to setListData.
                onRequestFinished();
                setListData(multipleItemEntities, from);
            }
        });
    }
}
