/*
 * Tennis list screen for the tabs with index 2 and 3, with a date filter header above the list.
 * initData starts on today's date and picks a default header position. Picking a date, from the
 * header strip or from the picker, sets the sport's update time to 0 and the page to 1 before the
 * next fetch. onScheduleResponse parses the response on the computation scheduler. Index 2 joins
 * the upcoming and unknown lists. Index 3 gets the finished list through ResultCallback and waits
 * on a latch for up to three seconds. The result reaches showData on the main thread.
 */
package com.lorleno.sports.qmty.ui.c.ui.tennis;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;

import com.lorleno.sports.baselib.data.match.MatchFilterConfig;
import com.lorleno.sports.baselib.data.response.MatchScheduleTodayResponse;
import com.lorleno.sports.baselib.utils.DateUtils3;
import com.lorleno.sports.baselib.utils.Utils;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.common.widget.FilterHeaderView;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import helper.DateFilterHelper;
import qe.LoadType;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import livescore.BaseLiveManager;
import livescore.LiveFilterManager;


public class OtherTennisFragment extends BaseTennisFragment {


    /**
     * Formatted date of the list now shown; the click handlers call equals on it, so it must be
     * set, as initData does, before a date is picked.
     */
    private String selectedDate;
    /**
     * Header position of the chosen date: 0 by default for index 2, dayCount - 1 for index 3.
     */
    private int selectedIndex = 0;
    private FilterHeaderView filterHeader;

    public static OtherTennisFragment newInstance(int matchType) {
        OtherTennisFragment fragment = new OtherTennisFragment();
        Bundle args = new Bundle();
        args.putInt("index",matchType);
        fragment.setArguments(args);
        return fragment;
    }

    public static OtherTennisFragment newInstanceForLeague(int matchType, int leagueID) {
        OtherTennisFragment fragment = new OtherTennisFragment();
        Bundle args = new Bundle();
        args.putInt("index",matchType);
        args.putInt("league_id",leagueID);
        fragment.setArguments(args);
        fragment.tabIndex = matchType;
        fragment.leagueId = leagueID;
        return fragment;
    }

    /**
     * Adds to the existing rows without clearing them, unlike a replace; a null or empty list
     * shows loading and fetches again with LOADING.
     */
    protected void appendResults(List<MultiItemEntity> results){
        if (results != null && results.size() !=0){
            getAdapter().getData().addAll(results);
            getAdapter().notifyDataSetChanged();
        }else{

            showLoading();
            fetchData(LoadType.LOADING);
        }
    }

    @Override
    protected void subscribeLiveData() {
        viewModel.loadSchedule(getSportType(),getIndex());
        viewModel.matchList.observe(this,new LiveDataObserver<List<MultiItemEntity>>(){
            @Override
            public void onDataChanged(List<MultiItemEntity> t) {
                // Only load-more is finished here, and every emission, even an empty one, goes on
                // to appendResults.
                getRefreshLayout().finishLoadMore();
                appendResults(t);
            }
        });
    }


    /**
     * Marks this sport's stored matches stale and goes back to page 1, so the next
     * fetch starts over for the new date.
     */
    public void setSelectedDate(String date){
        BaseLiveManager.of(getSportType()).setUpdateTime(0);
        setPage(1);
        // Only stores state; fetching is left to the caller, such as the date picker handler.
        selectedDate = date;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onScheduleResponse(MatchScheduleTodayResponse response, LoadType loadType) {
        final MatchScheduleTodayResponse responseData = response;
        // The map lambda runs on the computation thread. For an index other than 2 or 3 data stays
        // null and becomes an empty list below.
        Observable.just(response).map(responseData1 -> {
            List<MultiItemEntity> data = null;
            if (getIndex() == 2){
                // If parseUpcoming returns null, the unknown list is skipped and the result falls
                // back to an empty list.
                data = BaseLiveManager.parseUpcoming(responseData.uncoming);
                if (data!=null){
                    List<MultiItemEntity> sportsList = BaseLiveManager.parseUnknown(responseData1.unknown);
                    if (sportsList!=null){
                        data.addAll(sportsList);
                    }
                }
            }else if (getIndex() == 3){
                // parseFinished reports through the callback, so this thread blocks until
                // onSuccess or onError counts down or 3 seconds pass; on timeout lists[0] is still
                // null and an empty list is returned.
                final CountDownLatch latch = new CountDownLatch(1);
                // A one-element array lets the callback hand its result back to this lambda, which
                // can't assign a captured local.
                final List[] lists = {null};
                BaseLiveManager.parseFinished(responseData.finished, new ResultCallback(this, lists, latch));
                try{
                    latch.await(3L, TimeUnit.SECONDS);
                }catch (InterruptedException e){
                    e.printStackTrace();
                }
                data = lists[0];

            }

            if (data == null){
                data = new ArrayList<>();
            }
            return data;
        }).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(results -> {
            hideLoading();
            showData(results, loadType);
        });

    }

    @Override
    @CallSuper
    protected void initView() {
        super.initView();
        if (getFilterHeaderView() != null){
            if (getRefreshLayout() != null){
                // Padding is cleared only when a header is present.
                getRefreshLayout().setPadding(0,0,0,0);
            }
            getFilterHeaderView().setOnDateItemClickListener(new FilterHeaderView.OnDateItemClickListener() {
                @Override
                public void onDateItemClick(FilterHeaderView.DateItem item, int position) {
                    // The position is stored before the date check, so it is updated even when the
                    // same date is clicked again.
                    selectedIndex = position;
                    String date = DateUtils3.formatDate(item.getDate());
                    if (!selectedDate.equals(date)){
                        // The filter is reset to a fresh all-tennis config for the new date only
                        // when the date changed and a config already exists; a null config stays
                        // null.
                        if (filterConfig != null){
                            filterConfig = new MatchFilterConfig(true,"",date,0,"网球-全部", new ArrayList<>());
                            filterConfig.setName("网球-全部");
                        }
                    }
                    selectedDate = date;
                    // Setting the update time to 0 and the page to 1 makes the next fetch start
                    // over. LiveFilterManager is told the new date too.
                    BaseLiveManager.of(getSportType()).setUpdateTime(0);
                    setPage(1);
                    LiveFilterManager.getInstance().setDate(selectedDate);
                    if (getIndex() == 2){

                    }else if (getIndex() == 3){

                    }
                    // Old rows are cleared and the list notified before loading starts, so rows
                    // from the previous date are not shown while the fetch runs.
                    getAdapter().getData().clear();
                    getAdapter().notifyDataSetChanged();
                    showLoading();
                    fetchData(LoadType.LOADING);
                }
            });
            getFilterHeaderView().setSelectDateListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tells the picker whether this is the index 2 tab.
                    final boolean isMatchTypeMatch = getIndex() == 2;
                    DateFilterHelper.showDatePicker(getActivity(),isMatchTypeMatch, new Utils.Callback<String>() {
                        @Override
                        public void onCall(String data) {
                            // The old date is read before setSelectedDate overwrites it, so
                            // onDatePicked gets both dates. The state is reset only when the date
                            // changed, but onDatePicked is called either way.
                            final String oldDate = getSelectedDate();
                            final String selDate = data;
                            if (!getSelectedDate().equals(data)){
                                setSelectedDate(data);
                            }
                            DateFilterHelper.onDatePicked(getIndex(), OtherTennisFragment.this, selDate, oldDate);
                        }
                    });

                }
            });
        }
    }




    @Override
    public void loadData(LoadType loadType) {
        // isLiveUpdateEnabled returns false here, so every load type goes to super.loadData.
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
    protected void initData() {
        super.initData();
        // Set before setDates below, which receives it as the selected date.
        selectedDate = DateUtils3.getToday();
        if (getFilterHeaderView() != null){
            getFilterHeaderView().setVisibility(View.VISIBLE);
            if (getIndex() == 2){
                selectedIndex = 0;
            }else if (getIndex() == 3){
                // With dayCount items, index 3 selects the last one, for example position 6 when
                // dayCount is 7.
                selectedIndex = DateFilterHelper.dayCount - 1;
            }
            getFilterHeaderView().setDates(DateFilterHelper.buildDateItems(getIndex(),DateFilterHelper.dayCount), getSelectedDate());
        }
    }

    @Override
    public String getSelectedDate(){
        return selectedDate;
    }

    @Override
    public FilterHeaderView getFilterHeaderView() {
        // Created and initialised once, on first request; later calls return the same view.
        if (filterHeader == null){
            filterHeader = new FilterHeaderView(getContext());
            filterHeader.init();
        }
        return filterHeader;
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
        // Index 2 maps to 1, index 3 to 3, and any other index falls back to 1.
        if (getIndex() == 2){
            return 1;
        }else if (getIndex() == 3){
            return 3;
        }
        return 1;

    }
}
