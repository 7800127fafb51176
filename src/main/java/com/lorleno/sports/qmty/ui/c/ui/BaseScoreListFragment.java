/*
 * Shows one sport's score list as a RecyclerView inside a pull-to-refresh layout. It asks
 * ScoreListVM for the day's scores and hands each reply to onDataReceived, so subclasses can build
 * rows. Side replies (static info, period stats, odds, extends) are merged into those rows through
 * ScoreListUpdater. Timer, login and logout refreshes pass through refreshData and onLoadState,
 * which drop them until the first schedule reply calls markInitialized. Visibility, foreground and
 * sort events call loadNetData directly. Follow taps go to FollowedVM, and a follow tapped while
 * logged out is parked in AppContextHolder until PendingFollowTask runs it after login.
 */
package com.lorleno.sports.qmty.ui.c.ui;

import app.network.NotifyCallback;

import tracking.TrackingHelper;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import dialog.DialogHelper;

import model.MatchCollectEvent;

import asynctask.TransformingAcceptor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.api.data.NotifyItemChangedEvent;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.data.match.FollowedResultBean;
import com.lorleno.sports.baselib.data.match.MatchScheduleListItemBean;
import com.lorleno.sports.baselib.data.response.MatchScheduleTodayResponse;
import com.lorleno.sports.baselib.entity.LogoutEvent;
import com.lorleno.sports.baselib.utils.DateUtils;
import com.lorleno.sports.baselib.widget.placeholder.HomePlaceholderView;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshFragment;
import com.lorleno.sports.common.base.LifecycleHandler;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.widget.FilterHeaderView;
import com.lorleno.sports.common.widget.refresh.RecyclerViewNoBugLinearLayoutManager;
import com.lorleno.sports.common.widget.shinebutton.ShineButton;
import com.lorleno.sports.qmty.data.MatchEventFilterLeagueConfig;
import com.lorleno.sports.qmty.data.MatchScheduleScoreBean;
import com.lorleno.sports.qmty.ui.c.bean.MatchEventListResponse;
import com.lorleno.sports.qmty.ui.c.bean.MatchListExtendsResponse;
import com.lorleno.sports.qmty.ui.c.bean.MatchListOdsResponse;
import com.lorleno.sports.qmty.ui.c.bean.MatchListPeriodAndStatsResponse;
import com.lorleno.sports.qmty.ui.c.bean.MatchListStaticInfoResponse;
import com.lorleno.sports.qmty.ui.c.vm.FollowedVM;
import com.lorleno.sports.qmty.ui.c.vm.ScoreListVM;
import com.lorleno.sports.qmty.ui.match.widget.MatchBasketFootBallTab;
import com.lorleno.sports.widget.DividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.AppContextHolder;
import ea.AppFrontBackEvent;

import router.ArouterHelper;

import display.DensityUtils;
import app.core.prefs.FadeUtils;
import app.core.prefs.MmkvUtils;

import ie.MatchItemHelper;
import ie.MatchListFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import livescore.LiveTabInfo;
import livescore.LiveTabManager;

import qe.LoadType;
import qe.RefreshDelays;

import event.RefreshRateEvent;

import app.common.HapticFeedback;

import logging.Logger;

import uj.ClickUtils;

import w8.BaseIdRes;

import zd.DrawableRes2;
import zd.IdRes2;
import zd.LayoutRes2;

import matchlist.MatchListMerger;

import executor.BackgroundTask;

/**
 * Subclasses supply the sport type, sub type and adapter, and build the rows by overriding
 * fetchMatches or onDataReceived; the lifecycle hooks here wire views, view models and bus
 * observers in that order.
 */
public abstract class BaseScoreListFragment extends BaseRefreshFragment implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Set only in initView by createAdapter, so getAdapter returns null before then; isListEmpty
     * copes with that but checkEmptyState and handleError do not.
     */
    private BaseQuickAdapter<MultiItemEntity, BaseViewHolder> adapter;
    /**
     * Static, so the value is shared by every list fragment in the process and the most recent
     * follow tap on any of them overwrites it.
     */
    static MatchScheduleScoreBean lastClickedScore;
    /**
     * Also static; onDestroyView sets it back to null so the static field stops holding a view of
     * a destroyed fragment.
     */
    static ShineButton lastClickedShineButton;
    private HomePlaceholderView placeholderView;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    protected MatchBasketFootBallTab filterTab;
    protected ImageView filterIcon;
    protected ScoreListVM scoreListVM;
    protected FollowedVM followedVM;
    private LinearLayout container;
    private FilterHeaderView filterHeader = null;
    private SmartRefreshLayout refreshLayout;
    protected int statusBarHeight = 0;
    protected int tabIndex = 0;
    protected int leagueId = -1;
    protected boolean needLeagueFilter = false;
    private boolean initialized = false;
    protected boolean resumed;
    protected LifecycleHandler lifecycleHandler;
    /**
     * notifyItemsChanged scans this list through getDataList, so the indices it reports line up
     * with adapter rows only when a subclass keeps both lists in the same order.
     */
    private List<MultiItemEntity> dataList = new ArrayList<>();
    /**
     * Set from the tag of each successful schedule reply and reset to null by resetState.
     */
    private LoadType lastRefreshType = null;
    /**
     * First visible row, refreshed on every scroll; resetState puts it back to 0.
     */
    protected int firstVisiblePosition = 0;
    /**
     * One past the last visible row (exclusive end), defaulting to 10 until the first scroll or
     * after resetState.
     */
    protected int lastVisiblePosition = 10;
    /**
     * Stamped by requestData when a request starts and zeroed by resetState.
     */
    private long lastLoadTime = 0L;
    /**
     * Posted with a delay after a tab switch or a filter-icon tap; it fades the tab out and slides
     * the icon back in. Callers remove it before posting, so only one run is ever pending.
     */
    private final Runnable showFilterRunnable = new Runnable() {
        @Override
        public void run() {
            FadeUtils.fadeOut(filterTab, 400L, getSportType());
            animateFilterIcon(true);
        }
    };

    /**
     * Starts at construction time, so the 15 second gap in shouldRefreshOnResume is measured from
     * creation until the first reply; the zero check there only matters if a subclass writes 0.
     */
    protected long lastRefreshTime = System.currentTimeMillis();
    /**
     * A timer tick refreshes only when shouldRefreshOnResume passes and this fragment's sport and
     * tab are the ones LiveTabManager marks current. For example, a tick 20 s after the last
     * refresh on the visible tab loads with TIMER_LOADING, while the same tick on a hidden tab
     * does nothing.
     */
    Observer<RefreshRateEvent> timerRefreshObserver = new Observer<RefreshRateEvent>() {
        @Override
        public void onChanged(RefreshRateEvent o) {
            if (o != null && shouldRefreshOnResume()) {
                LiveTabInfo current = LiveTabManager.getInstance().getCurrent();
                if(current.sportType==getSportType()&&tabIndex==current.tabIndex){
                    // The time is stamped before the request, so ticks arriving in the next 15 s
                    // are ignored even while this request is still in flight.
                    lastRefreshTime = System.currentTimeMillis();
                    refreshData(LoadType.TIMER_LOADING);
                }
            }
        }
    };
    private Observer<LogoutEvent> logoutObserver = event -> BaseScoreListFragment.this.onLogout(event);

    /**
     * Refreshes only when isAutoRefreshEnabled is overridden to true and this fragment's tab index
     * matches the current one; the sport type is not compared here.
     */
    private void onLogout(LogoutEvent event) {
        LiveTabInfo current = LiveTabManager.getInstance().getCurrent();
        if(isAutoRefreshEnabled()&&this.tabIndex==current.tabIndex){
            refreshData(LoadType.NO_LOADING);
        }
    }

    private Observer<UserInfo> loginObserver = info -> BaseScoreListFragment.this.onLogin(info);
    /**
     * Uses the same refresh rule as onLogout, but posts PendingFollowTask whatever that rule
     * decides. Every list instance posts one, and the first to run clears the parked match, so the
     * others find null and do nothing.
     */
    private void onLogin(UserInfo userInfo) {
        LiveTabInfo current = LiveTabManager.getInstance().getCurrent();
        if(isAutoRefreshEnabled()&&this.tabIndex==current.tabIndex){
            refreshData(LoadType.NO_LOADING);
        }
        lifecycleHandler.postDelayed(new PendingFollowTask(this), 1500L);
    }

    /**
     * Its attention observer receives collect events from initObserver, loadMatches is called from
     * onMatchListReceived, and its disposables are disposed in onDestroyView.
     */
    private ScoreListController collectHelper = new ScoreListController(this);
    /**
     * Public and not registered by this class; it forwards non-null configs to
     * onFilterConfigChanged with isReset false.
     */
    public Observer<MatchEventFilterLeagueConfig> filterConfigObserver = new Observer<MatchEventFilterLeagueConfig>() {
        @Override
        public void onChanged(MatchEventFilterLeagueConfig matchEventFilterLeagueConfig) {
            if (matchEventFilterLeagueConfig==null){
                return;
            }
            onFilterConfigChanged(matchEventFilterLeagueConfig,false);
        }
    };
    /**
     * Registered in initObserver on the league filter config key and forwards non-null configs
     * with isReset true.
     */
    Observer<MatchEventFilterLeagueConfig> filterResetObserver = new Observer<MatchEventFilterLeagueConfig>() {
        @Override
        public void onChanged(MatchEventFilterLeagueConfig config) {
            if (config == null) {
                return;
            }
            onFilterConfigChanged(config,true);
        }
    };

    private MatchListFilter filterHelper = new MatchListFilter();

    /**
     * Empty hook that subclasses override to apply a changed league filter.
     */
    public void onFilterConfigChanged(MatchEventFilterLeagueConfig config,boolean isReset){

    }

    /**
     * Reads filterTab, recyclerView and placeholderView, so it must run after initView has found
     * them, or it throws NullPointerException.
     */
    @Override
    protected void initListener() {
        filterTab.setOnMatchTabSelectedListener((subType, index) -> onTabSelected(subType,index));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int scrollOffset = getScrollOffset();
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                // Adding 1 makes the end exclusive: with rows 3 to 9 on screen, first becomes 3
                // and last becomes 10.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition() + 1;
            }
        });

        // The bus may carry other strings on this key; only the exact value "overRefresh" ends the
        // load-more spinner.
        LiveEventBus.get("overRefresh", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s.equals("overRefresh")) {
                    refreshLayout.finishLoadMore();
                }
            }
        });

        // The error page's retry always runs a full LOADING request with the spinner shown.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryLoad();
            }
        });

        // The icon may be absent from a layout, so its click and haptic registration are skipped
        // when findView found nothing.
        if (filterIcon != null) {
            filterIcon.setOnClickListener(view -> onFilterClick(view));
            HapticFeedback.INSTANCE.register(filterIcon, filterTab);
        }
        initFilterListeners();
    }

    /**
     * 1 selects the all-matches icon and 2 the hot icon. Any other value, such as 3, leaves
     * filterType and the icon unchanged but still reaches setViewState.
     */
    public int filterType = 1;
    /**
     * Calls methods on filterIcon without a null check, so callers must know the icon exists.
     */
    public void setFilterTypeIcon(int type) {
        if (type == 1) {
            filterType = 1;
            filterIcon.setImageResource(DrawableRes2.ic_filter_all);
        } else if (type == 2) {
            filterType = 2;
            filterIcon.setImageResource(DrawableRes2.ic_filter_hot);
        }
        setViewState(type);
    }

    @Override
    protected void initArguments() {
        // A missing "index" gives tab 0, a missing "league_id" gives -1 (no league), and with no
        // arguments at all the field defaults stay.
        Bundle args = getArguments();
        if (args != null) {
            tabIndex = args.getInt("index");
            leagueId = args.getInt("league_id", -1);
            needLeagueFilter = args.getBoolean("isNeedLeagueFilter", false);
        }
    }

    public void setViewState(int state) {
        if (filterTab != null) {
            filterTab.setViewState(state);
        }
    }

    /**
     * Called by both the success and the error branch of the schedule observer, so one failed
     * first load still unblocks later refreshes through onLoadState.
     */
    public void markInitialized() {
        this.initialized = true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_score_list;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public boolean enableLazyLoad() {
        return true;
    }

    public abstract int getSportType();

    public abstract int getSubType();


    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Safe before initView because it checks the adapter for null first.
     */
    public boolean isListEmpty() {
        return getAdapter() == null || getAdapter().getData().isEmpty();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    protected boolean isPlaceholderMode() {
        return false;
    }

    public int getExtraOffset() {
        return 0;
    }

    /**
     * getDate and getDateString both chain to this, so overriding getDateParam alone changes all
     * three.
     */
    public String getDateParam() {
        return DateUtils.getToday();
    }

    public String getDateString() {
        return getDate();
    }

    public String getDate() {
        return getDateParam();
    }

    @Override
    @CallSuper
    protected void initViewModel() {
        // Created here rather than in initView, and used by onTabSelected, showFilterTab and
        // onLogin; an override that skips super leaves it null and those calls fail.
        lifecycleHandler = new LifecycleHandler(this);
        scoreListVM = getViewModel(ScoreListVM.class);
        followedVM = getViewModel(FollowedVM.class);
        // Both view models are attached before initObserver subscribes to their LiveData.
        scoreListVM.attach(this);
        followedVM.attach(this);
    }

    protected void onPlaceholderLoad() {
    }

    @Override
    protected void loadData() {
        // In placeholder mode no network request is made and onPlaceholderLoad does the first
        // load.
        if (isPlaceholderMode()) {
            onPlaceholderLoad();
        } else {
            showLoading();
            loadNetData(LoadType.LOADING);
        }
    }

    protected void onMatchTabChanged(int index) {
    }

    /**
     * When the icon exists, setFilterTypeIcon also updates filterType and the icon, and calls
     * setViewState again with the same type.
     */
    public void onFilterTypeChanged(int type) {
        rxhttp.wrapper.utils.LogUtil.log("printFilterType:"+type);
        setViewState(type);
        if (filterIcon != null) {
            setFilterTypeIcon(type);
        }
    }

    private void onTabSelected(String subType, int index) {
        TrackingHelper.trackTabSelected(getSportType(), getSubType(), "");
        // Removing before posting restarts the countdown, so quick tab switches fade the tab out
        // only once, TAB_SELECT_DELAY after the last switch.
        lifecycleHandler.removeCallbacks(showFilterRunnable);
        lifecycleHandler.postDelayed(showFilterRunnable, RefreshDelays.TAB_SELECT_DELAY);
        onMatchTabChanged(index);
    }

    public void onFilterVisibilityChanged(boolean isVisible) {
        LiveEventBus.get("KEY_MatchFilterEvent1", Boolean.class).post(isVisible);
    }

    /**
     * Every load path ends here. It does not check initialized, so direct callers such as
     * onUserVisible load even before the first reply.
     */
    protected void loadNetData(LoadType loadType) {
        requestData(loadType);
    }

    /** The score request behind loadNetData; the baseball lists override it under this name. */
    protected void requestData(LoadType loadType) {
        if (loadType == LoadType.FILTER_LOADING) {
            showLoading();
        }
        lastLoadTime = System.currentTimeMillis();
        Logger.log("scorelist--> loadNetData, leagueId:" + leagueId+", refreshType:" + loadType+", isInit:"+initialized);
        // The base map is empty; subclasses add the date, league and filter keys their lists need,
        // and loadScores also receives the sub type.
        Map<String, Object> params = buildRequestParams();
        scoreListVM.loadScores(params, loadType, getSubType());
    }

    protected void refreshWithoutLoading() {
        loadNetData(LoadType.NO_LOADING);
    }

    /**
     * Assumes the adapter exists, and shows the empty page with a blank message when no rows
     * remain after loading.
     */
    protected void checkEmptyState() {
        hideLoading();
        if (getAdapter().getData().isEmpty()) {
            showEmpty("");
        }
    }

    @CallSuper
    public void refreshData(LoadType loadType) {
        onLoadState(loadType);
    }

    /** A refresh of the loaded list; dropped until the first load has answered. */
    public void onLoadState(LoadType loadType) {
        if (initialized) {
            if (loadType == LoadType.FILTER_LOADING) {
                showLoading();
            }
            loadNetData(loadType);
        }
    }

    public void retryLoad() {
        showLoading();
        loadNetData(LoadType.LOADING);
    }

    /**
     * Builds a separate parameter map for each call, so the stats and odds requests never share a
     * mutable map.
     */
    protected void loadExtraData(LoadType loadType) {
        scoreListVM.loadStats(buildRequestParams(), loadType);
        scoreListVM.loadOds(buildRequestParams(), loadType);
    }

    @Override
    protected void onPullRefresh() {
        loadNetData(LoadType.PULL_LOADING);
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Marks this sport and tab as current, so the timer, login and logout checks accept only
        // the visible list; then it reloads silently each time the list is shown.
        LiveTabManager.getInstance().setCurrent(getSportType(), tabIndex);
        loadNetData(LoadType.NO_LOADING);
    }

    @Override
    public void showEmpty(String msg) {
        super.showEmpty(msg);
    }

    @Override
    public void showError(String msg) {
        // INVISIBLE keeps the list's layout space; the schedule success branch makes it VISIBLE
        // again.
        recyclerView.setVisibility(View.INVISIBLE);
        super.showError(msg);
    }

    /**
     * A first or filter load always shows the error page, and a pull refresh shows it too. Timer
     * and silent loads show it only when the list is empty and the placeholder allows it, so a
     * background failure never hides rows that are already shown.
     */
    protected void handleError(String error, LoadType refreshType) {
        Logger.log("scorelist--> errorMsg="+error+", refreshType="+refreshType);
        if (refreshType == LoadType.FILTER_LOADING || refreshType == LoadType.LOADING) {
            showError(error);
        } else if (refreshType == LoadType.PULL_LOADING) {
            if (getAdapter().getData().isEmpty()) {
                getPlaceholderView().canShowError();
            }
            showError(error);
        } else if (refreshType == LoadType.TIMER_LOADING || refreshType == LoadType.NO_LOADING) {
            if (getAdapter().getData().isEmpty()) {
                if (getPlaceholderView().canShowError()) {
                    showError(error);
                }
            }
        }
    }

    /**
     * The base fetchMatches only hides the loading view; subclasses turn the reply into rows.
     */
    protected void onDataReceived(MatchScheduleTodayResponse response, LoadType refreshType) {
        fetchMatches(response, refreshType);
    }

    protected void fetchMatches(MatchScheduleTodayResponse response, LoadType loadType) {
        hideLoading();
    }

    /** Ends the pull-refresh of a request whose rows are about to be shown. */
    protected void onRequestFinished() {
        stopRefresh();
    }

    /** Forgets the last load, so the next request starts the list afresh. */
    protected void resetState() {
        lastRefreshType = null;
        lastLoadTime = 0L;
        firstVisiblePosition = 0;
        lastVisiblePosition = 10;
    }

    protected void resetPage() {
        resetState();
    }

    /** The list's tab: 0 all, 1 going, 2 schedule, 3 results, 4 followed, 5 hot. */
    protected int getFragmentType() {
        return tabIndex;
    }

    public int getRequestType() {
        return getSubType();
    }

    public int getDataSourceType() {
        return 2;
    }

    protected boolean supportsLiveRefresh() {
        return false;
    }

    public void setPlaceholderVisible(boolean isVisible) {
        onFilterVisibilityChanged(isVisible);
    }

    @SuppressLint("CheckResult")
    protected void onMatchListReceived(List<MatchScheduleListItemBean> matches) {
        // The raw matches go to ScoreListController, which owns the subscriptions later disposed
        // in onDestroyView.
        collectHelper.loadMatches(this, matches);
    }

    @MainThread
    protected void setListData(List<MultiItemEntity> items, LoadType refreshType) {
        getAdapter().getData().clear();
        if (items != null) {
            getAdapter().getData().addAll(items);
        }
        // Side replies that came before these rows (the period stats) are merged into them too.
        MatchListMerger.mergePeriodAndStats(getAdapter().getData(), scoreListVM.periodAndStatsData.getData());
        // A full redraw follows the merge, so rows appear with their stats already filled in.
        refreshAdapter();
        checkEmptyState();
    }

    protected void refreshAdapter() {
        if (layoutManager != null) {
            int firstPosition = layoutManager.findFirstVisibleItemPosition();
            int lastPosition = layoutManager.findLastVisibleItemPosition();
        }
        // Redraws every row; partial updates go through notifyItemsChanged instead.
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Fast repeated taps are dropped before any branch runs, which keeps a double tap from
        // sending two follow requests.
        if (ClickUtils.isFastClick()) {
            return;
        }

        // A follow tap on a score row saves the row and button in the static fields, then follows
        // or unfollows its match.
        if (view.getId() == IdRes2.follow_button) {
            if (view instanceof ShineButton) {
                lastClickedShineButton = (ShineButton) view;
            }
            MultiItemEntity entity = getAdapter().getItem(position);
            if (entity instanceof MatchScheduleScoreBean) {
                MatchScheduleScoreBean scoreBean = (MatchScheduleScoreBean) entity;
                lastClickedScore = scoreBean;
                if (view.getId() == IdRes2.follow_button) {
                    MatchScheduleListItemBean dateMatchBean = scoreBean.getMatch();
                    followMatch(dateMatchBean);
                }
            }

        } else if (view.getId() == IdRes2.match_content) {
            // A tap on a match body opens the detail dialog; for sport type 1 the match is also
            // passed to MatchItemHelper.
            if (adapter.getItem(position) instanceof MatchScheduleScoreBean) {
                MatchScheduleScoreBean item = (MatchScheduleScoreBean) adapter.getItem(position);
                DialogHelper.showMatchDetail(context, item.match.matchId, getSportType());
                if(getSportType()== 1){
                    MatchItemHelper.onMatchClick(item.match);
                }
            }
        }
    }

    private void onFilterClick(View view) {
        showFilterTab();
    }

    private void showFilterTab() {
        // Hides the icon, fades the tab in, and schedules the fade-out after FILTER_CLICK_DELAY;
        // each tap restarts that countdown.
        animateFilterIcon(false);
        FadeUtils.fadeIn(filterTab, 400L);
        lifecycleHandler.removeCallbacks(showFilterRunnable);
        lifecycleHandler.postDelayed(showFilterRunnable, RefreshDelays.FILTER_CLICK_DELAY);
    }

    /**
     * Idempotent: it returns early when the icon is already in the requested state, so repeated
     * calls do not replay the slide animation.
     */
    private void animateFilterIcon(boolean show) {
        if (show) {
            if (filterIcon.getVisibility() == View.VISIBLE) {
                return;
            }
            filterIcon.setAnimation(AnimationUtils.makeInAnimation(context, false));
            setFilterIconVisible(true);
        } else {
            if (filterIcon.getVisibility() == View.GONE) {
                return;
            }
            setFilterIconVisible(false);
            filterIcon.setAnimation(AnimationUtils.makeOutAnimation(context, true));
        }
    }

    /**
     * true shows the icon only when needLeagueFilter is false; false always hides it.
     */
    private void setFilterIconVisible(boolean needAnim) {
        if (needAnim) {
            setFilterIconVisibility(true && !needLeagueFilter);
        } else {
            setFilterIconVisibility(false);
        }
    }

    private void setFilterIconVisibility(boolean show) {
        if (show) {
            filterIcon.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden icon frees its layout space.
            filterIcon.setVisibility(View.GONE);
        }
    }

    /**
     * The filtering is done by MatchListFilter, which receives this fragment so it can read its
     * settings.
     */
    protected List<MultiItemEntity> filterList(List<MultiItemEntity> rawList) {
        return filterHelper.filter(this,rawList);
    }
    /**
     * Defaults to false, which turns off the login and logout refreshes until a subclass overrides
     * it.
     */
    protected boolean isAutoRefreshEnabled() {
        return false;
    }

    protected abstract BaseQuickAdapter<MultiItemEntity, BaseViewHolder> createAdapter();
    /**
     * Relies on initArguments having set tabIndex and leagueId. The icon is hidden on tabs 1, 4
     * and 5. Otherwise it is shown for sports 1 and 2 only when leagueId is -1: tab 0, sport 2 and
     * leagueId -1 shows it unless needLeagueFilter is set, while leagueId 7 hides it.
     */
    @CallSuper
    @Override
    protected void initView() {
        statusBarHeight = DensityUtils.getStatusBarHeight(getContext());
        container = (LinearLayout) findView(IdRes2.filter_header_container);
        refreshLayout = (SmartRefreshLayout) findView(IdRes2.refresh_layout);
        placeholderView = (HomePlaceholderView) findView(IdRes2.placeholder_view);

        filterHeader = createFilterHeader();
        // A custom header replaces whatever the layout placed in the container; with the default
        // null header the container stays as inflated.
        if (filterHeader != null) {
            try {
                container.removeAllViews();
                container.addView(filterHeader);
            } catch (Exception e) {

            }
        }

        initRefreshLayout();

        recyclerView = (RecyclerView) findView(IdRes2.recycler_view);
        // Turning off change animations keeps notifyItemChanged updates from cross-fading the row
        // on every score tick.
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        adapter = createAdapter();
        adapter.setOnItemChildClickListener(this);
        layoutManager = new RecyclerViewNoBugLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setVerticalScrollBarEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(createItemDecoration());
        recyclerView.setAdapter(adapter);


        filterIcon = (ImageView) findView(IdRes2.filter_icon);
        filterTab = (MatchBasketFootBallTab) findView(IdRes2.sport_tab);
        // The layout must contain the sport tab, since it is used here without a null check.
        filterTab.setSportType(getSportType());

        if (placeholderView != null) {
            placeholderView.setBackgroundColor(0);
        }
        if (tabIndex == 5 || tabIndex == 1 || tabIndex == 4) {
            setFilterIconVisible(false);
        } else if (getSportType() == 1 || getSportType() == 2) {
            if (leagueId == -1) {
                setFilterIconVisible(true);
            } else {
                setFilterIconVisible(false);
            }
        } else {
            setFilterIconVisible(false);
        }
    }

    /**
     * Estimates the offset by assuming every row has the first visible row's height. For example,
     * position 3 with height 200 and top -50 gives 3*200+50 = 650. An empty list has no first view
     * and gives 0.
     */
    protected int getScrollOffset() {
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstPosition = manager.findFirstVisibleItemPosition();
        View firstView = manager.findViewByPosition(firstPosition);
        if (firstView != null) {
            return firstPosition * firstView.getHeight() - firstView.getTop();
        } else {
            return 0;
        }
    }

    private RecyclerView.ItemDecoration createItemDecoration() {
        // Builds the divider with a 4 dp value as its second argument and enables the first, last
        // and inner dividers.
        return new DividerItemDecoration(0,DensityUtils.dp2px(4f),0,0,0)
                .setShowFirstDivider(true)
                .setShowLastDivider(true)
                .setShowInnerDivider(true);
    }

    // 自己创建筛选区域
    public FilterHeaderView createFilterHeader() {
        // Defaults to getFilterHeader, which returns null, so no header is installed unless a
        // subclass overrides one of the two.
        return getFilterHeader();
    }

    public FilterHeaderView getFilterHeader() {
        return null;
    }

    protected void initFilterListeners() {
    }


    /**
     * Returns false unless the stored main tab selection is 0, and a missing key reads as -1. It
     * then requires more than 15 s since the last refresh: 16000 ms gives true, while exactly
     * 15000 ms gives false because the comparison is strict.
     */
    protected boolean shouldRefreshOnResume() {
        if (MmkvUtils.getInt("KEY_MAIN_TBA_SELECTED",-1) != 0) {
            return false;
        }
        if (lastRefreshTime == 0) {
            return true;
        }
        return (System.currentTimeMillis() - lastRefreshTime) > 15 * 1000L;
    }

    protected BaseQuickAdapter<MultiItemEntity, BaseViewHolder> getAdapter() {
        return adapter;
    }

    /**
     * Bus and LiveData observers are bound to this fragment's lifecycle, and the view model fields
     * must already be set by initViewModel.
     */
    @CallSuper
    @Override
    protected void initObserver() {
        LiveEventBus
                .get("KEY_TimeToRefreshScoreData", RefreshRateEvent.class)
                .observe(this,timerRefreshObserver);
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this,logoutObserver);
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, loginObserver);
        // 收藏
        LiveEventBus.get("KEY_MatchCollectEvent", MatchCollectEvent.class).observe(this, collectHelper.getAttentionObserver());
        // 筛选联赛
        LiveEventBus.get("key_MatchEventFilterLeagueConfigOds", MatchEventFilterLeagueConfig.class).observe(this,filterResetObserver);
        // 切换前台，进行刷新
        LiveEventBus.get("key_app_front_or_back", AppFrontBackEvent.class).observe(this, new Observer<AppFrontBackEvent>() {
            @Override
            public void onChanged(AppFrontBackEvent o) {
                // Returning to the foreground reloads silently without the initialized check.
                if (o.isFront()) {
                    loadNetData(LoadType.NO_LOADING);
                }
            }
        });

        LiveEventBus
                .get("key_home_sort_event", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        // Only sport type 1 reloads on a sort change, with FILTER_LOADING so the
                        // spinner shows.
                        if (getSportType() == 1) {
                            loadNetData(LoadType.FILTER_LOADING);
                        }
                    }
                });


        scoreListVM.scheduleToday.observe(this, new LiveDataObserver<MatchScheduleTodayResponse>() {
            @Override
            public void onError(int errorCode, @Nullable String handleMsg) {
                hideLoading();
                getRefreshLayout().finishLoadMore();
                markInitialized();

                // The request type comes from getTag() when it is a LoadType; otherwise LOADING is
                // assumed, which shows the full error page.
                LoadType refreshType = LoadType.LOADING;
                if (getTag() != null && getTag() instanceof LoadType) {
                    refreshType = (LoadType) getTag();
                }
                handleError(handleMsg, refreshType);
            }

            @Override
            public void onSuccess(MatchScheduleTodayResponse response) {
                getRefreshLayout().finishLoadMore();
                markInitialized();

                // Stamped on each reply, so the timer waits another 15 s from this reply.
                lastRefreshTime = System.currentTimeMillis();
                recyclerView.setVisibility(View.VISIBLE);
                if (String.valueOf(getTag()).equals(LoadType.PULL_LOADING.toString())) {
                } else if (String.valueOf(getTag()).equals(LoadType.FILTER_LOADING.toString())) {
                }

                // Defaults to LOADING when the tag is not a LoadType, and is then passed on so
                // subclasses know how the rows were requested.
                lastRefreshType = LoadType.LOADING;
                if (getTag() != null && getTag() instanceof LoadType) {
                    lastRefreshType = (LoadType) getTag();
                }

                onDataReceived(response, lastRefreshType);
            }
        });

        followedVM.followResult.observe(this, new LiveDataObserver<FollowedResultBean>() {
            @Override
            public void onError(int errorCode, @Nullable String handleMsg) {
                dismissLoadingDialog();
                // A failed follow shows a toast and leaves the row's follow state unchanged.
                showToast("收藏失败");
            }

            @Override
            public void onSuccess(FollowedResultBean response) {
                dismissLoadingDialog();
                // Posts on the same key collectHelper observes, so every list, this one included,
                // updates the match's follow state to 1.
                LiveEventBus.get("KEY_MatchCollectEvent").post(new MatchCollectEvent(response.matchId, 1, response.sportType));
            }
        });

        followedVM.unfollowResult.observe(this, new LiveDataObserver<Integer>() {
            @Override
            public void onError(int errorCode, @Nullable String handleMsg) {
                dismissLoadingDialog();
                showToast("取消失败");
            }

            @Override
            public void onSuccess(Integer response) {
                dismissLoadingDialog();
                // The Integer reply is used as the match id, with state 0 and this fragment's
                // sport type.
                LiveEventBus.get("KEY_MatchCollectEvent").post(new MatchCollectEvent(response, 0, getSportType()));
            }

        });

        // Errors in the side replies are ignored, so rows keep their previous values.
        scoreListVM.staticInfoData.observe(this, new LiveDataObserver<MatchListStaticInfoResponse>() {
            @Override
            public void onError(int errorCode, @Nullable String handleMsg) {
            }

            @Override
            public void onSuccess(MatchListStaticInfoResponse response) {
                handleStaticInfo(response);
            }
        });

        // Rows loaded after this reply still receive it, because setListData merges the stored
        // periodAndStatsData value.
        scoreListVM.periodAndStatsData.observe(this, new LiveDataObserver<MatchListPeriodAndStatsResponse>() {
            @Override
            public void onError(int errorCode, @Nullable String handleMsg) {

            }

            @Override
            public void onSuccess(MatchListPeriodAndStatsResponse response) {
                handlePeriodStats(response);
            }
        });

        /**
         * 即时赔率
         */
        scoreListVM.odsData.observe(this, new LiveDataObserver<MatchListOdsResponse>() {
            @Override
            public void onError(int errorCode, @Nullable String handleMsg) {

            }

            @Override
            public void onSuccess(MatchListOdsResponse response) {
                handleOdsResponse(response);
            }
        });

        scoreListVM.extendsData.observe(this, new LiveDataObserver<MatchListExtendsResponse>() {
            @Override
            public void onError(int errorCode, @Nullable String handleMsg) {

            }

            @Override
            public void onSuccess(MatchListExtendsResponse response) {
                handleExtendsResponse(response);
            }
        });

        scoreListVM.eventData.observe(this, new LiveDataObserver<MatchEventListResponse>() {
            @Override
            public void onError(int errorCode, @Nullable String handleMsg) {

            }

            @Override
            public void onSuccess(MatchEventListResponse response) {
                // Only redraws when rows exist, so an event reply before the schedule never
                // triggers an empty redraw.
                if (getAdapter() != null) {
                    if (getAdapter().getData().size() > 0) {
                        refreshAdapter();
                    }
                }
            }
        });
    }


    protected void handleExtendsResponse(MatchListExtendsResponse response) {
        ScoreListUpdater.updateExtendsData(this,response);
    }

    /**
     * With no user, it opens login with request code 3003 for an unfollowed match (focus 0) or
     * 3004 otherwise, and parks the match for PendingFollowTask. With a user, focus 0 sends follow
     * and anything else sends unfollow; the follow result observers dismiss the dialog.
     */
    private void followMatch(MatchScheduleListItemBean matchItem) {
        if (UserManager.getUserInfo() == null) {
            ArouterHelper.getInstance().build("/USER/LoginRegisterActivity")
                    .navigation(getActivity(), matchItem.getFocus() == 0 ? 3003 : 3004);
            AppContextHolder.setPendingFollowMatch(matchItem);
            return;
        }

        showLoadingDialog();
        if (matchItem.focus == 0) {
            followedVM.follow(matchItem.matchId, matchItem.sportType, String.valueOf(matchItem.leagueId));
        } else {
            followedVM.unfollow(matchItem.matchId, matchItem.sportType);
        }
    }

    protected void handlePeriodStats(MatchListPeriodAndStatsResponse response) {
        ScoreListUpdater.updatePeriodAndStatsData(this,response);
    }

    protected void handleStaticInfo(MatchListStaticInfoResponse response) {
        ScoreListUpdater.updateStaticInfoData(this,response);
    }

    protected void handleOdsResponse(MatchListOdsResponse response) {
        ScoreListUpdater.updateOdsData(this, response);
    }


    // 局部更新Item
    public void notifyItemsChanged(final List<MultiItemEntity> oldList, final NotifyItemChangedEvent event, final NotifyCallback<MatchScheduleScoreBean, NotifyItemChangedEvent> callback) {
        // The transform walks getDataList and collects every row whose match id equals the
        // event's, so duplicate matches at rows 2 and 7 give [2, 7]. The callback runs inside that
        // transform for each match, and accept notifies the adapter at each collected index.
        BackgroundTask.execute(new TransformingAcceptor<List<MultiItemEntity>, List<Integer>>(oldList) {
            @Override
            public List<Integer> transform(List<MultiItemEntity> data) {
                List<Integer> itemsToChange = new ArrayList<>();
                for (int i=0;i< getDataList().size();i++) {
                    MultiItemEntity entity = getDataList().get(i);
                    if (entity instanceof MatchScheduleScoreBean) {
                        MatchScheduleScoreBean scoreBean = (MatchScheduleScoreBean) entity;
                        if (scoreBean == null || scoreBean.match == null) {
                            continue;
                        }
                        if (event.getMatchId() == scoreBean.match.matchId) {
                            // The index is added only after the callback returns, so a row whose
                            // callback throws is logged and left out of the redraw.
                            try {
                                if (callback != null) {
                                    callback.onItemChanged(scoreBean, event, i);
                                }
                                itemsToChange.add(i);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                }
                return itemsToChange;
            }

            @Override
            public void accept(List<Integer> itemsToChange) {
                if (getAdapter() != null) {
                    for (Integer i : itemsToChange) {
                        getAdapter().notifyItemChanged(i);
                    }
                }
            }
        });
    }

    protected List<MultiItemEntity> getDataList() {
        return dataList;
    }

    @Override
    protected void onShowSkeleton() {
        // The skeleton is shown only in placeholder mode, but onHideSkeleton always hides it and
        // clears the placeholder's background.
        if (isPlaceholderMode()) {
            View contentView = findRootView(BaseIdRes.placeholder_view);
            if (contentView != null && contentView instanceof PlaceholderView) {
                PlaceholderView placeholderView2 = (PlaceholderView) contentView;
                placeholderView2.showSkeleton();
            }
        }
    }

    @Override
    protected void onHideSkeleton() {
        View contentView = findRootView(BaseIdRes.placeholder_view);
        if (contentView != null && contentView instanceof PlaceholderView) {
            PlaceholderView placeholderView2 = (PlaceholderView) contentView;
            placeholderView2.setBackgroundColor(0);
            placeholderView2.hideSkeleton();
        }
    }

    protected Map<String,Object> buildRequestParams() {
        // Returns a new map on each call, so one request's parameters never leak into another's.
        return new HashMap<String, Object>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lifecycleHandler != null) {
            // Clears every pending runnable, including the filter fade and any PendingFollowTask,
            // so none runs on a destroyed fragment; a follow parked in AppContextHolder then stays
            // parked.
            lifecycleHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (collectHelper != null && collectHelper.getDisposables() != null) {
            // Disposes the controller's subscriptions with the view, so no result can reach views
            // that are gone.
            collectHelper.getDisposables().dispose();
        }
        lastClickedShineButton = null;
    }


    @Override
    public void onResume() {
        super.onResume();
        // true from onResume to onStop, which means it stays true while the fragment is paused but
        // still started.
        resumed = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        resumed = false;
    }

    /**
     * -1 when the fragment was opened without a league.
     */
    public int getLeagueId() {
        return leagueId;
    }
}
