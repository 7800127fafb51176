/*
 * Score list with a date header that serves two fragment types. Type 2 reports sub type 1 and
 * lists upcoming plus unknown matches; type 3 reports sub type 3 and waits up to three seconds for
 * finished matches that are parsed asynchronously. Responses go through an RxJava chain in which
 * fetchMatches runs on the computation scheduler and deliverData runs on the main thread. Those
 * subscriptions are held in dataDisposables until onDestroyView. selectedDate is the current day
 * key, read through getDateString and changed by the header click and by the date picker.
 */
package com.lorleno.sports.qmty.ui.c.ui.football;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.MainThread;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.response.MatchScheduleTodayResponse;
import com.lorleno.sports.baselib.utils.Utils;
import com.lorleno.sports.baselib.utils.DateUtils3;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.common.widget.FilterHeaderView;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import livescore.BaseLiveManager;
import livescore.LiveFilterManager;
import livescore.TabSelectionStore;

import helper.DateFilterHelper;
import qe.LoadType;

import uj.ClickUtils;

/**
 * Football list for fragment types 2 and 3, with a date header. The header selection drives
 * LiveFilterManager's date and the reload.
 */
public class OtherFootballFragment extends BaseFootballFragment {

    private FilterHeaderView filterHeader;
    /**
     * Day key of the chosen date; it is null until initViews runs, and the header click calls
     * equals on it.
     */
    private String selectedDate;
    /**
     * Header position: 0 or dayCount - 1 from initViews, then whatever position was clicked.
     */
    private int selectedIndex = 0;
    /**
     * Dropped to null when the header selects a different day.
     */
    private List<MultiItemEntity> cachedList;
    /**
     * Holds the pending data chains so onDestroyView can dispose of them.
     */
    private final CompositeDisposable dataDisposables = new CompositeDisposable();

    public static OtherFootballFragment newInstance(int index) {
        OtherFootballFragment fragment = new OtherFootballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static OtherFootballFragment newInstanceWithLeague(int index, int leagueId) {
        OtherFootballFragment fragment = new OtherFootballFragment();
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
    public static OtherFootballFragment newInstanceNeedLeagueFilter(int index, boolean isNeedLeagueFilter) {
        OtherFootballFragment fragment = new OtherFootballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putBoolean("isNeedLeagueFilter", isNeedLeagueFilter);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getSubType() {
        // Maps type 2 to 1 and type 3 to 3; every other type also gives 1.
        int type = getFragmentType();
        if (type == 2) return 1; // 未开赛
        if (type == 3) return 3; // 已完场
        return 1;
    }

    /**
     * The event key is ignored, and only a header that has already been created is restyled.
     */
    private void onSkinChanged(String key) {
        if (filterHeader != null) {
            filterHeader.updateSkin();
        }
    }

    @Override
    protected void onPlaceholderLoad() {
        // Each emission stops scrolling and appends rows. An empty or null emission makes
        // appendList reset state and load from the network instead.
        scoreListVM.loadSchedule(getSportType(), getFragmentType());
        scoreListVM.matchList.observe(this, new LiveDataObserver<List<MultiItemEntity>>() {
            @Override
            public void onSuccess(List<MultiItemEntity> list) {
                getRecyclerView().stopScroll();
                appendList(list);
            }
        });
    }

    @Override
    protected void setupListeners() {
        super.setupListeners();
        LiveEventBus.get("KEY_SKIN_CHANGE", String.class).observe(this, this::onSkinChanged);
        if (createFilterHeader() == null) {
            return;
        }
        if (getRecyclerView() != null) {
            // Top padding is removed from the list.
            getRecyclerView().setPadding(0, 0, 0, 0);
        }
        createFilterHeader().setOnDateItemClickListener(new FilterHeaderView.OnDateItemClickListener() {
            @Override
            public void onDateItemClick(FilterHeaderView.DateItem item, int position) {
                // Records the position and converts the item date to a day key. The cached list is
                // dropped only when the day actually changes.
                selectedIndex = position;
                String date = DateUtils3.toDayKey(item.getDate());
                if (!selectedDate.equals(date) && cachedList != null) {
                    cachedList = null;
                }
                selectedDate = date;
                TabSelectionStore.save(getSportType(), getSubType());
                setFilterTypeIcon(1);
                // The date goes to LiveFilterManager before the reload below, so the new request uses
                // it.
                LiveFilterManager.getInstance().setDate(selectedDate);
                if (getFragmentType() != 2) {
                    getFragmentType();
                }
                // Old rows are cleared and redrawn empty before the reload, so the previous day's
                // matches are not shown while loading.
                getAdapter().getData().clear();
                getAdapter().notifyDataSetChanged();
                resetState();
                loadNetData(LoadType.LOADING);
            }
        });
        createFilterHeader().setSelectDateListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that come too fast are ignored.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                boolean isToday;
                // isToday is true only for type 2 and is passed to the picker.
                if (getFragmentType() == 2) {
                    isToday = true;
                } else {
                    getFragmentType();
                    isToday = false;
                }
                DateFilterHelper.showDatePicker(getActivity(), isToday, new Utils.Callback<String>() {
                    @Override
                    public void onCall(String date) {
                        // oldDate is captured before applyDate changes selectedDate, so
                        // onDatePicked receives both the old and the new day key. Picking the same
                        // day skips applyDate but still calls onDatePicked.
                        String oldDate = getDateString();
                        if (!getDateString().equals(date)) {
                            applyDate(date);
                        }
                        DateFilterHelper.onDatePicked(getFragmentType(), OtherFootballFragment.this, date, oldDate);
                    }
                });
            }
        });
    }

    /**
     * Saves the tab selection, sets the filter icon and stores the date. Unlike the header click,
     * it neither sets LiveFilterManager's date nor reloads by itself.
     */
    public void applyDate(String date) {
        TabSelectionStore.save(getSportType(), getSubType());
        setFilterTypeIcon(1);
        selectedDate = date;
    }

    @MainThread
    @Override
    protected void setListData(List<MultiItemEntity> dataList, LoadType from) {
        super.setListData(dataList, from);
    }

    @Override
    protected boolean isPlaceholderMode() {
        // Placeholder mode depends on DateFilterHelper comparing LiveFilterManager's config with
        // this fragment's filter config.
        return DateFilterHelper.isFilterEnabled(LiveFilterManager.getInstance().getConfig(), getFilterConfig());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Defaults to today's day key before the header is filled. Type 2 selects the first date
        // and type 3 the last, so a dayCount of 7 gives index 6.
        selectedDate = DateUtils3.today();
        if (createFilterHeader() == null) {
            return;
        }
        createFilterHeader().setVisibility(View.VISIBLE);
        int currentTab = getFragmentType();
        if (currentTab == 2) {
            selectedIndex = 0;
        } else if (currentTab == 3) {
            selectedIndex = DateFilterHelper.dayCount - 1;
        }
        // The header gets dayCount dates built for this fragment type, and the current day key
        // marks the selection.
        createFilterHeader().setDates(DateFilterHelper.buildDateItems(getFragmentType(), DateFilterHelper.dayCount), getDateString());
    }

    @Override
    public String getDateString() {
        return selectedDate;
    }

    @Override
    public FilterHeaderView createFilterHeader() {
        // Creates and initializes the header on the first call. Later calls return the same
        // instance, so every createFilterHeader() call in initViews and setupListeners configures
        // one header.
        if (filterHeader == null) {
            filterHeader = new FilterHeaderView(getContext());
            filterHeader.init();
        }
        return filterHeader;
    }

    @Override
    public void onPause() {
        super.onPause();
        // resumed changes only after the super call, as in GoingFootballFragment.
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onDestroyView() {
        // Pending chains are cleared before the view goes away, so a response that finishes late
        // is not delivered to a destroyed list.
        dataDisposables.clear();
        super.onDestroyView();
    }

    /**
     * Runs on the computation scheduler. Type 2 joins upcoming matches followed by unknown ones.
     * Type 3 lets FinishedCallback fill the holder and blocks for up to 3 seconds; if that time
     * runs out or parsing fails, the slot stays null, and any other type also leaves it null. A
     * null result becomes an empty list before filterList, and a callback that arrives after the
     * timeout writes into a holder nobody reads.
     */
    private List fetchMatches(MatchScheduleTodayResponse response) throws Exception {
        List[] holder = new List[]{null};
        if (getFragmentType() == 2) {
            holder[0] = BaseLiveManager.parseUpcoming(response.uncoming);
            List unknown = BaseLiveManager.parseUnknown(response.unknown);
            holder[0].addAll(unknown);
        } else if (getFragmentType() == 3) {
            // 已完场数据异步加载，最多等待 3 秒
            CountDownLatch latch = new CountDownLatch(1);
            BaseLiveManager.parseFinished(response.finished, new FinishedCallback(this, holder, latch));
            try {
                latch.await(3L, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // The interrupt flag is restored, and the method continues with whatever the slot
                // holds.
                Thread.currentThread().interrupt();
            }
        }

        if (holder[0] == null) {
            holder[0] = new ArrayList();
        }
        return filterList(holder[0]);
    }

    /**
     * The request is ended before the rows are set, matching GoingFootballFragment's order.
     */
    private void deliverData(LoadType from, List list) throws Exception {
        onRequestFinished();
        setListData(list, from);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onDataReceived(MatchScheduleTodayResponse matchScheduleTodayResponse, LoadType from) {
        // An exception thrown by fetchMatches reaches the error consumer, which only ends the
        // request and leaves the current rows in place.
        dataDisposables.add(Observable.just(matchScheduleTodayResponse)
                .map(data -> fetchMatches(data))
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(list -> deliverData(from, list), throwable -> onRequestFinished()));
    }

    /**
     * Adds filtered rows after the existing ones rather than replacing them. A null or empty list
     * resets state and starts a LOADING network request.
     */
    protected void appendList(List<MultiItemEntity> data) {
        if (data == null || data.size() == 0) {
            resetState();
            loadNetData(LoadType.LOADING);
            return;
        }
        getAdapter().getData().addAll(filterList(data));
        getAdapter().notifyDataSetChanged();
    }
}
