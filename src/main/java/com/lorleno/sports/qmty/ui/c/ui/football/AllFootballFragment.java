/*
 * Shows one football score-list tab. When no league is pinned and LiveFilterManager holds a
 * preload id, it first waits for that preload from Preloader and only falls back to the base
 * network load if the preload is missing or failed. Schedule responses go through a background
 * task, where FootballScoreManager is updated and builds a list for this tab's sub type and
 * special-tab flag. That list is filtered and then handed back through stopRefresh and
 * setListData. The active flag follows onResume and onPause and gates filter handling in
 * setListData.
 */
package com.lorleno.sports.qmty.ui.c.ui.football;

import app.network.AppConfig;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.MainThread;

import asynctask.TransformingAcceptor;

import com.lorleno.sports.baselib.data.response.MatchScheduleTodayResponse;
import com.lorleno.sports.qmty5.entity.PreloaderResult;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import livescore.FootballScoreManager;
import livescore.LiveFilterManager;

import qe.LoadType;

import ui.Preloader;

import listener.DataListener;

import executor.BackgroundTask;

public class AllFootballFragment extends BaseFootballFragment {

    /**
     * The index is written both to the arguments under "index" and to tabIndex, so getSubType
     * gives the right value on a fresh instance.
     */
    public static AllFootballFragment newInstance(int index){
        AllFootballFragment fragment = new AllFootballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        fragment.tabIndex = index;
        return fragment;
    }

    public static AllFootballFragment newInstanceWithLeague(int index, int leagueId){
        AllFootballFragment fragment = new AllFootballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putInt("league_id", leagueId);
        fragment.setArguments(bundle);
        fragment.tabIndex = index;
        fragment.leagueId = leagueId;
        return fragment;
    }

    /**
     * The league-filter flag travels only in the arguments under "isNeedLeagueFilter"; only the
     * index is also written to a field here.
     */
    public static AllFootballFragment newInstanceWithFilter(int index, boolean isNeedLeagueFilter){
        AllFootballFragment fragment = new AllFootballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putBoolean("isNeedLeagueFilter", isNeedLeagueFilter);
        fragment.setArguments(bundle);
        fragment.tabIndex = index;
        return fragment;
    }

    @Override
    protected void loadNetData(LoadType loadType) {
        // A preload is used only when the tab has no pinned league (-1) and the preload id is
        // positive; in every other case the base class loads directly.
        if (getLeagueId() == -1 && LiveFilterManager.getInstance().getPreloadId() > 0) {
            Preloader.listen(LiveFilterManager.getInstance().getPreloadId(), new DataListener<PreloaderResult>() {
                @Override
                public void onDataArrived(PreloaderResult t) {
                    // The preload is consumed once: its Preloader entry is removed and the id
                    // reset to 0, so the next load fails the positive-id check and goes to the
                    // network.
                    Preloader.remove(LiveFilterManager.getInstance().getPreloadId());
                    LiveFilterManager.getInstance().setPreloadId(0);

                    // A null or unsuccessful result falls back to a direct load with the same load
                    // type, so a failed preload still produces data.
                    if(t != null && t.isSucceed() ){
                        scoreListVM.onPreloaded(t, loadType);
                        loadExtraData(loadType);
                    }
                    else{
                        loadNetDataDirect(loadType);
                    }
                }
            });
        }
        else{
            loadNetDataDirect(loadType);
        }
    }

    /**
     * Calls the base implementation, skipping the preload check in loadNetData.
     */
    private void loadNetDataDirect(LoadType loadType){
        super.loadNetData(loadType);
    }

    @MainThread
    @Override
    protected void setListData(List<MultiItemEntity> data, LoadType loadType) {
        super.setListData(data, loadType);
        // Extra handling runs only for filter loads while the fragment is resumed and the chosen
        // filter is not the default one.
        if(loadType == LoadType.FILTER_LOADING && active && !AppConfig.DEFAULT_FILTER_NAME.equals(filterConfig.name)){
            boolean isCountryOnly = "国家/地区".equals(filterConfig.name);
        }
    }

    @SuppressLint("MissingInflatedId")
    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused, the filter-load branch in setListData and the base class's refresh-event
        // reaction are both skipped.
        active = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        active = true;
    }

    /**
     * True for sub type 5, which is any tab index other than 0, or when filterType is 2 and no
     * league filter is needed. For example, tab 0 with filterType 2 and needLeagueFilter false
     * gives true.
     */
    public boolean isSpecialTab(){
        if(getSubType() == 5){
            return true;
        }
        else{
            return filterType == 2 && !needLeagueFilter;
        }
    }

    /**
     * Tab index 0 maps to sub type 0, and every other index, such as 1 or 5, maps to 5.
     */
    @Override
    public int getSubType() {
        if(tabIndex == 0) {
            return 0;
        }
        else{
            return 5;
        }
    }

    /**
     * 接收到比赛列表数据 刷新列表数据
     *
     * @param response 比赛列表数据
     */
    @SuppressLint("CheckResult")
    @Override
    protected void onDataReceived(MatchScheduleTodayResponse response, LoadType loadType) {
        BackgroundTask.execute(new TransformingAcceptor<MatchScheduleTodayResponse, List<MultiItemEntity>>(response) {
            @Override
            public List<MultiItemEntity> transform(MatchScheduleTodayResponse t) {
                // updateData must come first because buildList reads the shared manager state that
                // this response has just updated.
                FootballScoreManager.getInstance().updateData(t, loadType);
                List<MultiItemEntity> scoreList = FootballScoreManager.getInstance().buildList(getSubType(), isSpecialTab());
                List<MultiItemEntity> filteredList = filterList(scoreList);

                return filteredList;
            }

            @Override
            public void accept(List<MultiItemEntity> scoreList) {
                // The refresh indicator stops before the new list is applied with the original
                // load type.
                stopRefresh();
                setListData(scoreList, loadType);
            }
        });
    }

}
