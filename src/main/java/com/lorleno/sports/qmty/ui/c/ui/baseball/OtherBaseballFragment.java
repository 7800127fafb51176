/*
 * Shows either scheduled (index 2) or finished (index 3) baseball matches under a date filter
 * header. fetchMatches maps the response through mergeResults on an IO thread, then applies the
 * list on the main thread; any error only stops the refresh. Picking a day in the header, or a
 * date in the picker, updates currentDate, saves the tab selection and reloads the first page.
 * initViews sets currentDate before the header reads it.
 */
package com.lorleno.sports.qmty.ui.c.ui.baseball;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.lorleno.sports.baselib.data.match.MatchFilterConfig;
import com.lorleno.sports.baselib.data.response.MatchScheduleTodayResponse;
import com.lorleno.sports.baselib.utils.DateUtils3;
import com.lorleno.sports.baselib.utils.Utils;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.common.widget.FilterHeaderView;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import livescore.BaseLiveManager;
import livescore.LiveFilterManager;
import livescore.TabSelectionStore;

import io.reactivex.android.schedulers.AndroidSchedulers;

import helper.DateFilterHelper;
import qe.LoadType;

import io.reactivex.schedulers.Schedulers;

public class OtherBaseballFragment extends BaseBaseballFragment {
    /**
     * Created lazily by getFilterHeader and initialized once.
     */
    private FilterHeaderView filterHeader;
    /**
     * Formatted date string compared against each picked day; it must be set before any date
     * click, because the click handler calls equals on it.
     */
    private String currentDate;
    /**
     * Index of the chosen date item: 0 for the schedule tab and dayCount - 1 for the results tab
     * at start, then the clicked index.
     */
    private int selectedTab = 0;

    /** 根据当前标签（赛程或赛果）构建比赛列表 */
    private List mergeResults(MatchScheduleTodayResponse result, MatchScheduleTodayResponse unknown) throws Exception {
        // An array holds the result so LatchCallback can write into it from another callback.
        final List[] mergedList = {null};
        if (getSportTypeIndex() == 2) {
            // Schedule tab: upcoming matches come first, and unknown-state matches are appended
            // only when the upcoming list is non-null.
            mergedList[0] = BaseLiveManager.parseUpcoming(result.uncoming);
            if (mergedList[0] != null) {
                List<MultiItemEntity> unknownList = BaseLiveManager.parseUnknown(unknown.unknown);
                if (unknownList != null) {
                    mergedList[0].addAll(unknownList);
                }
            }
        } else if (getSportTypeIndex() == 3) {
            // Results tab: parseFinished reports through a callback, so this thread blocks for up
            // to 3 seconds. After a timeout or an error the slot stays null.
            CountDownLatch latch = new CountDownLatch(1);
            BaseLiveManager.parseFinished(result.finished, new LatchCallback(this, mergedList, latch));
            try {
                latch.await(3, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the method then falls through and returns an empty
                // list.
                Thread.currentThread().interrupt();
            }
        }
        if (mergedList[0] == null) {
            // Any other tab, a timeout or a failed parse yields an empty list rather than null, so
            // setListData always receives a list.
            mergedList[0] = new ArrayList();
        }
        return mergedList[0];
    }

    /** 列表构建完成后刷新界面 */
    private void onMergedResult(LoadType loadType, List mergedList) throws Exception {
        stopRefresh();
        setListData(mergedList, loadType);
    }

    /**
     * Only the index is stored; the tab index decides whether the fragment shows the schedule or
     * the results.
     */
    public static OtherBaseballFragment newInstance(int index) {
        OtherBaseballFragment fragment = new OtherBaseballFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets tabIndex and leagueId directly as well as in the arguments.
     */
    public static OtherBaseballFragment newInstanceWithLeague(int index, int leagueId) {
        OtherBaseballFragment fragment = new OtherBaseballFragment();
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
        this.scoreListVM.loadSchedule(getSportType(),getSportTypeIndex());
        // Unlike the in-progress tab, this observer does not mark the fragment initialized; it
        // finishes the refresh and passes every result to showList.
        this.scoreListVM.matchList.observe(this, new LiveDataObserver<List<MultiItemEntity>>() {
            @Override
            public void onSuccess(List<MultiItemEntity> result) {
                getRefreshLayout().finishRefresh();
                showList(result);
            }
        });
    }

    protected void showList(List<MultiItemEntity> mList) {
        // An empty list resets paging and requests a fresh first page. A non-empty list is
        // appended to the current adapter data, not swapped in.
        if (mList == null || mList.size() == 0) {
            resetPage();
            requestData(LoadType.LOADING);
        } else {
            getAdapter().getData().addAll(mList);
            getAdapter().notifyDataSetChanged();
        }
    }

    public void setDate(String dateStr) {
        // Saves the tab selection and switches the filter icon to state 1 before storing the date;
        // the header's date items are not changed here.
        TabSelectionStore.save(getSportType(), getRequestType());
        setFilterTypeIcon(1);
        this.currentDate = dateStr;
    }

    @Override
    protected void initFilterListeners() {
        super.initFilterListeners();
        // Listeners are wired only when a header exists, and the refresh layout's padding is
        // cleared.
        if (getFilterHeader() != null) {
            if (getRefreshLayout() != null) {
                getRefreshLayout().setPadding(0, 0, 0, 0);
            }
            getFilterHeader().setOnDateItemClickListener(new FilterHeaderView.OnDateItemClickListener() {
                @Override
                public void onDateItemClick(FilterHeaderView.DateItem dateItem, int index) {
                    selectedTab = index;
                    String dayDate = DateUtils3.formatDate(dateItem.getDate());
                    // When the day changes and a filter config already exists, it is replaced with
                    // a fresh "all baseball" config for the new day. A null config stays null.
                    if (!currentDate.equals(dayDate) && filterConfig != null) {
                        filterConfig = new MatchFilterConfig(true, "", dayDate, 0, "棒球-全部", new ArrayList<String>());
                        filterConfig.setName("棒球-全部");
                    }
                    currentDate = dayDate;
                    TabSelectionStore.save(getSportType(), getRequestType());
                    setFilterTypeIcon(1);
                    LiveFilterManager.getInstance().setDate(currentDate);
                    if (getSportTypeIndex() != 2) {
                        getSportTypeIndex();
                    }
                    // The adapter is cleared before the reload because showList appends, which
                    // would otherwise mix the old day's rows with the new ones.
                    getAdapter().getData().clear();
                    getAdapter().notifyDataSetChanged();
                    resetPage();
                    requestData(LoadType.LOADING);
                }
            });
            getFilterHeader().setSelectDateListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final boolean fallBackToCalendar;
                    // The picker is opened with the fallback flag set only for the schedule tab.
                    if (getSportTypeIndex() == 2) {
                        fallBackToCalendar = true;
                    } else {
                        getSportTypeIndex();
                        fallBackToCalendar = false;
                    }
                    DateFilterHelper.showDatePicker(getActivity(), fallBackToCalendar, new Utils.Callback<String>() {
                        @Override
                        public void onCall(String selectedDate) {
                            // The old date is captured before setDate overwrites it, so
                            // onDatePicked receives both dates. setDate runs only when the date
                            // actually changed.
                            String oldDate = getDate();
                            if (!getDate().equals(selectedDate)) {
                                setDate(selectedDate);
                            }
                            DateFilterHelper.onDatePicked(getSportTypeIndex(), OtherBaseballFragment.this, selectedDate, oldDate);
                        }
                    });
                }
            });
        }
    }

    @Override
    public String getDate() {
        return this.currentDate;
    }

    @Override
    protected boolean supportsLiveRefresh() {
        return false;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // currentDate must be set before setDates reads it through getDate.
        this.currentDate = DateUtils3.getToday();
        if (getFilterHeader() != null) {
            getFilterHeader().setVisibility(View.VISIBLE);
            // The schedule tab preselects the first day and the results tab the last; for example,
            // dayCount 7 gives 6.
            if (getSportTypeIndex() == 2) {
                this.selectedTab = 0;
            } else if (getSportTypeIndex() == 3) {
                this.selectedTab = DateFilterHelper.dayCount - 1;
            }
            getFilterHeader().setDates(DateFilterHelper.buildDateItems(getSportTypeIndex(), DateFilterHelper.dayCount), getDate());
        }
    }

    @Override
    public FilterHeaderView getFilterHeader() {
        if (this.filterHeader == null) {
            this.filterHeader = new FilterHeaderView(getContext());
            this.filterHeader.init();
        }
        return this.filterHeader;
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

    @Override
    public int getRequestType() {
        // This reduces to: 3 only for tab index 3 and 1 for every other index. Index 2 gives 1,
        // index 3 gives 3, and index 0 gives 1.
        if (getSportTypeIndex() == 2 || getSportTypeIndex() != 3) {
            return 1;
        }
        return 3;
    }

    @Override
    @SuppressLint("CheckResult")
    protected void fetchMatches(MatchScheduleTodayResponse response, final LoadType loadType) {
        // response and result are the same object here, so upcoming and unknown lists are read
        // from one response. mergeResults runs on the IO scheduler, so its up-to-3-second wait
        // does not block the UI. Exceptions thrown while merging reach the error handler, which
        // only stops the refresh and leaves the list as it was.
        Observable.just(response)
                .map(result -> mergeResults(response, result))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mergedList -> onMergedResult(loadType, mergedList), throwable -> stopRefresh());
    }
}
