package com.lorleno.sports.qmty.ui.c.ui.tennis;

import androidx.annotation.CallSuper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorleno.sports.baselib.data.match.MatchFilterConfig;
import com.lorleno.sports.baselib.data.response.MatchScheduleTodayResponse;
import com.lorleno.sports.common.widget.FilterHeaderView;
import com.lorleno.sports.qmty.ui.c.ui.BaseScoreListFragment;
import com.lorleno.sports.qmty.ui.c.vm.ScoreListVM;

import java.util.List;
import java.util.Map;

import qe.LoadType;

/**
 * Base of the tennis score lists (sport type 5). It is the score list under the names that the
 * tennis pages use: a load is fetchData, a reply onScheduleResponse, rows showData, and the tab
 * index getIndex. Requests page through the day's matches of the tab's match type.
 */
public abstract class BaseTennisFragment extends BaseScoreListFragment {
    protected ScoreListVM viewModel;
    protected MatchFilterConfig filterConfig;
    private int page = 1;

    @Override
    public int getSportType() {
        return 5;
    }

    @Override
    public int getSubType() {
        return getMatchType();
    }

    /** The list's match status: 0 all, 1 not started, 2 going, 3 finished. */
    public int getMatchType() {
        return 0;
    }

    public int getIndex() {
        return tabIndex;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @CallSuper
    @Override
    protected void initViewModel() {
        super.initViewModel();
        viewModel = scoreListVM;
    }

    @Override
    protected BaseQuickAdapter<MultiItemEntity, BaseViewHolder> createAdapter() {
        return new ScoreTennisballAdapter(tabIndex, getDataList());
    }

    @Override
    protected void loadData() {
        loadData(LoadType.LOADING);
    }

    public void loadData(LoadType loadType) {
        showLoading();
        fetchData(loadType);
    }

    protected void fetchData(LoadType loadType) {
        loadNetData(loadType);
    }

    /** Live lists read the store of pushed matches instead of the schedule request. */
    protected boolean isLiveUpdateEnabled() {
        return false;
    }

    protected void subscribeLiveData() {
    }

    @Override
    protected void onDataReceived(MatchScheduleTodayResponse response, LoadType refreshType) {
        onScheduleResponse(response, refreshType);
    }

    protected void onScheduleResponse(MatchScheduleTodayResponse response, LoadType loadType) {
        hideLoading();
    }

    protected void showData(List<MultiItemEntity> results, LoadType loadType) {
        onRequestFinished();
        setListData(results, loadType);
    }

    protected void finishLoading() {
        hideLoading();
    }

    protected void updateViewState() {
        checkEmptyState();
    }

    protected boolean isLoaded() {
        return isInitialized();
    }

    public FilterHeaderView getFilterHeaderView() {
        return null;
    }

    @Override
    public FilterHeaderView createFilterHeader() {
        return getFilterHeaderView();
    }

    public String getSelectedDate() {
        return getDateParam();
    }

    @Override
    public String getDateString() {
        return getSelectedDate();
    }

    @Override
    protected Map<String, Object> buildRequestParams() {
        Map<String, Object> params = super.buildRequestParams();
        params.put("sportType", getSportType());
        params.put("status", getMatchType());
        params.put("date", getSelectedDate());
        params.put("page", page);
        if (getLeagueId() != -1) {
            params.put("leagueId", getLeagueId());
        }
        return params;
    }
}
