/*
 * Shows the matches loaded through FollowedVM for one sport and one selected day, with a date
 * header and a follow/unfollow button on each row. Each load result passes through
 * onScheduleLoaded. A non-empty list goes to loadScoreData, which builds entities through
 * MatchListHelper.filterAttention, keeps only the rows whose match time formats to selectedDate,
 * fills the adapter and posts attention events on LiveEventBus. Reloads come from the date header,
 * the date picker, pull-to-refresh, login/logout events and a throttled timer event. sportType is
 * read from the intent in initParams and picks the row adapter, so it must be set before initView
 * calls createAdapter.
 */
package com.lorleno.sports.qmty.ui.c.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.data.match.FollowedResultBean;
import com.lorleno.sports.baselib.data.match.MatchScheduleListItemBean;
import com.lorleno.sports.baselib.entity.LogoutEvent;
import com.lorleno.sports.baselib.utils.Utils;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.utils.DateUtils3;
import com.lorleno.sports.baselib.widget.placeholder.HomePlaceholderView;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshActivity;
import com.lorleno.sports.common.base.LifecycleHandler;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.common.widget.FilterHeaderView;
import com.lorleno.sports.qmty.data.MatchScheduleScoreBean;
import com.lorleno.sports.qmty.ui.c.ui.baseball.ScoreBaseballAdapter;
import com.lorleno.sports.qmty.ui.c.ui.basketball.ScoreBasketballAdapter;
import com.lorleno.sports.qmty.ui.c.ui.football.ScoreFootballAdapter;
import com.lorleno.sports.qmty.ui.c.ui.tennis.ScoreTennisballAdapter;
import com.lorleno.sports.qmty.ui.c.vm.FollowedVM;
import com.lorleno.sports.qmty.ui.c.vm.ScoreListVM;
import com.lorleno.sports.widget.DividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import asynctask.TransformingAcceptor;

import model.AttentionCountEvent;
import model.IndexSelection;
import model.MatchCollectEvent;

import display.DensityUtils;
import app.core.prefs.MmkvUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import livescore.LiveScoreManager;
import livescore.BaseLiveManager;

import event.RefreshRateEvent;

import router.ArouterHelper;

import qe.LoadType;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import matchlist.MatchListHelper;
import matchlist.ScheduleResult;
import helper.DateFilterHelper;

import setting.ApiTypeSetting;

import executor.BackgroundTask;

import resources.ColorRes2;
import resources.IdRes2;
import resources.LayoutRes2;

public class MiVideoActivity extends BaseRefreshActivity implements BaseQuickAdapter.OnItemChildClickListener {

    private CommonTitleBar titleBar;
    private FilterHeaderView filterHeader;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private HomePlaceholderView placeholderView;
    /**
     * Built by createAdapter according to sportType, and cleared and refilled on every load.
     */
    private BaseQuickAdapter<MultiItemEntity, BaseViewHolder> adapter;

    protected ScoreListVM scoreListVM;
    protected FollowedVM followedVM;
    protected LifecycleHandler handler;

    /**
     * Holds a date formatted by DateUtils3.formatDate. It is set to today in loadData and compared
     * case-insensitively with each match's formatted time when rows are filtered.
     */
    private String selectedDate;
    /**
     * dateRangeStart and dateRangeEnd feed DateFilterHelper.buildDateItems. dateRangeStart is also passed
     * to every adapter.
     */
    private int dateRangeStart = 4;
    private int dateRangeEnd = 7;


    /**
     * 1, 2, 3 and 5 each pick their own adapter in createAdapter, and the intent default is 1.
     */
    private int sportType;

    /**
     * Static, so the last clicked row is kept across instances. onItemChildClick uses it to pick
     * the login request code.
     */
    static MatchScheduleScoreBean selectedBean;
    /**
     * BackgroundTask runs the acceptor on data: transform builds a ScheduleResult, and accept
     * applies it to the list and posts the attention events.
     */
    @SuppressLint("CheckResult")
    protected void loadScoreData(List<MatchScheduleListItemBean> data) {
        BackgroundTask.execute(new TransformingAcceptor<List<MatchScheduleListItemBean>, ScheduleResult>(data) {
            @Override
            public ScheduleResult transform(List<MatchScheduleListItemBean> list) {

                ArrayList<Integer> matchIds = new ArrayList<>();
                ScheduleResult multiItemEntities = new ScheduleResult();
                // indices is the same list object that filterAttention fills next, so
                // result.indices holds the ids once the call returns.
                multiItemEntities.indices = matchIds;
                // filterAttention fills matchIds as a side effect, which the attention event
                // below uses.
                List<MultiItemEntity> multiItemEntity = MatchListHelper.filterAttention(list, matchIds);
                multiItemEntities.items = multiItemEntity;
                return multiItemEntities;
            }

            @Override
            public void accept(ScheduleResult result) {
                stopLoading();
                // Clearing happens even when items is null; the list then stays empty and
                // updateEmptyState shows the empty view.
                adapter.getData().clear();
                if(result.items!=null){
                    // 过滤非当前选中日期的数据
                    List<MultiItemEntity> list = new ArrayList<>();
                    for(MultiItemEntity item:result.items){
                        // Only MatchScheduleScoreBean rows with a non-null match are kept, and any
                        // other entity type is dropped.
                        if(item instanceof MatchScheduleScoreBean){
                            MatchScheduleScoreBean scheduleBean = (MatchScheduleScoreBean)item;
                            if(scheduleBean!=null&&scheduleBean.match!=null){
                                // matchTime is used as epoch milliseconds. For example, a match
                                // from the day before the selected date formats to a different
                                // string and is left out.
                                String date = DateUtils3.formatDate(new Date(scheduleBean.match.matchTime));
                                if(getSelectedDate().equalsIgnoreCase(date)){
                                    list.add(item);
                                }
                            }
                        }
                    }
                    adapter.getData().addAll(list);
                    adapter.notifyDataSetChanged();
                }
                updateEmptyState();
                // Records that data for this sport has been loaded.
                BaseLiveManager.of(sportType).setAttentionLoaded(true);
                LiveEventBus.get("KEY_MatchAttDatas", IndexSelection.class).post(new IndexSelection(sportType, result.indices));
                // The count is taken from result.items before date filtering, so it can be larger
                // than the number of rows shown.
                LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", AttentionCountEvent.class).post(new AttentionCountEvent(result.items.size(), sportType, -1));
            }
        });
    }

    /**
     * Null and empty lists both clear the rows and post a count of 0. Only a non-empty list goes
     * through loadScoreData.
     */
    protected void onScheduleLoaded(List<MatchScheduleListItemBean> list) {
        if (list == null || list.size() == 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            stopLoading();
            updateEmptyState();
            int count = 0;
            if (list != null) {
                count = list.size();
            }
            LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", AttentionCountEvent.class).post(new AttentionCountEvent(count, sportType, -1));
        } else {
            loadScoreData(list);
        }
    }


    /**
     * Shows the loading view and reloads the selected day with LoadType.LOADING.
     */
    protected void refreshData() {
        showLoading();
        followedVM.loadFollowedMatchesByDate(sportType, getSportApiType(), -1, LoadType.LOADING, selectedDate);
    }

    /**
     * Reloads quietly with NO_LOADING through the undated query. The rows are still narrowed to
     * selectedDate when they arrive.
     */
    private void onLogout(LogoutEvent event) {
        followedVM.loadFollowedMatches(sportType, getSportApiType(), -1, LoadType.NO_LOADING);
    }

    private void onUserLogin(UserInfo event) {
        followedVM.loadFollowedMatches(sportType, getSportApiType(), -1, LoadType.NO_LOADING);
    }

    /**
     * Starts at creation time, so the first timer-driven reload can only happen more than 20
     * seconds after the activity is built.
     */
    protected long lastRefreshTime = System.currentTimeMillis();

    /**
     * Reloads only when all three checks pass: the event is non-null, shouldAutoRefresh allows it,
     * and the live-score sport type equals this screen's. It then stamps lastRefreshTime before
     * loading with TIMER_LOADING.
     */
    Observer<RefreshRateEvent> refreshObserver = new Observer<RefreshRateEvent>() {
        @Override
        public void onChanged(RefreshRateEvent refreshRateEvent) {
            if (refreshRateEvent == null) {
                return;
            }

            if (!shouldAutoRefresh()) {
                return;
            }

            if (LiveScoreManager.getInstance().getCurrentSportType() != sportType) {
                return;
            }
            lastRefreshTime = System.currentTimeMillis();
            followedVM.loadFollowedMatches(sportType, getSportApiType(), -1, LoadType.TIMER_LOADING);
        }


    };

    /**
     * Requires "KEY_MAIN_TBA_SELECTED" to be 0; the missing-key default of -1 gives false. The
     * interval check is strict: with the last refresh at t, t+20001 ms refreshes and t+20000 ms
     * does not.
     */
    protected boolean shouldAutoRefresh() {
        int rank = MmkvUtils.getInt("KEY_MAIN_TBA_SELECTED", -1);
        if (rank != 0) {
            return false;
        }
        if (lastRefreshTime == 0) {
            return true;
        }

        if (System.currentTimeMillis() - lastRefreshTime > 20 * 1000) {
            return true;
        }
        return false;
    }

    /**
     * Kept as fields so the same instances are registered in initObserver.
     */
    private Observer<LogoutEvent> logoutObserver = (event -> onLogout(event));
    private Observer<UserInfo> loginObserver = (event -> onUserLogin(event));

    /**
     * Today is parsed from its formatted string, so the comparison is against today's date with
     * the time removed. Picking tomorrow shows a toast and changes nothing, and picking the date
     * already selected also does nothing. Any other date is stored, cached, loaded and then
     * highlighted in the header.
     */
    private void onDateSelected(String date) {
        Date selectedDate = DateUtils3.parseDate(date);
        if (selectedDate.after(DateUtils3.parseDate(DateUtils3.formatDate(new Date())))) {
            showToast("当天没有任何比赛");
            return;
        }

        if (!getSelectedDate().equals(date)) {
            setSelectedDate(date);
            DateUtils3.cacheSelectedTime(selectedDate.getTime(), 5L);
            refreshData();
            filterHeader.selectDate(selectedDate);
        }
    }
    /**
     * Chooses the placeholder from the rows now in the adapter, so it must be called after the
     * adapter data is updated.
     */
    protected void updateEmptyState() {
        if (adapter.getData().isEmpty()) {
            showEmpty("");
        } else {
            showContent();
        }
    }

    /**
     * Uses 5 dp dividers in the bg_f8faff color, drawn before the first row, between rows and
     * after the last row.
     */
    private RecyclerView.ItemDecoration createDividerDecoration() {
        DividerItemDecoration decoration = new DividerItemDecoration(ResourceUtils.getColor(ColorRes2.bg_f8faff), DensityUtils.dp2px(5f), 0, 0, 0).setShowFirstDivider(true).setShowLastDivider(true).setShowInnerDivider(true);
        return decoration;
    }

    private List<MultiItemEntity> scoreItems = new ArrayList<>();

    /**
     * Passed as the row list to every adapter built in createAdapter.
     */
    protected List<MultiItemEntity> getScoreItems() {
        return scoreItems;
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    public String getSelectedDate() {
        return selectedDate;
    }

    /**
     * The "SPORT_TYPE" extra is read back in initParams.
     */
    public static void start(Context context,int sportType) {
        Intent intent = new Intent(context, MiVideoActivity.class);
        intent.putExtra("SPORT_TYPE",sportType);
        context.startActivity(intent);
    }

    @Override
    protected void initListener() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View view, int type, String title) {
                // Title-bar action type 2 closes the screen, and other types are ignored.
                if(type==2){
                    finish();
                }
            }
        });
        filterHeader.setOnDateItemClickListener(new FilterHeaderView.OnDateItemClickListener() {
            @Override
            public void onDateItemClick(FilterHeaderView.DateItem item, int position) {
                // Unlike onDateSelected, this path has no future-date check and reloads even when
                // the same date is tapped again.
                String date = DateUtils3.formatDate(item.getDate());
                selectedDate = date;
                refreshData();
            }
        });
        filterHeader.setSelectDateListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked date goes through onDateSelected, which rejects future dates and
                // repeats.
                DateFilterHelper.showDatePicker(MiVideoActivity.this, false, new Utils.Callback<String>() {
                    @Override
                    public void onCall(String date) {
                        onDateSelected(date);
                    }
                });
            }
        });


    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Object dataItem = adapter.getItem(position);
        if (dataItem instanceof MatchScheduleScoreBean) {
            MatchScheduleScoreBean scheduleWraper = ((MatchScheduleScoreBean) dataItem);
            selectedBean = scheduleWraper;
            if (view.getId() == IdRes2.mv0) {
                if (UserManager.getUserInfo() == null) {
                    ArouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(this
                    , selectedBean.getMatch().getFocus()==0?3003:3004);
                    return;
                }

                showLoadingDialog();
                if (scheduleWraper.getMatch().focus == 0) {
                    followedVM.follow(scheduleWraper.getMatch().matchId, scheduleWraper.getMatch().sportType, String.valueOf(scheduleWraper.getMatch().leagueId));
                } else {
                    followedVM.unfollow(scheduleWraper.getMatch().matchId, scheduleWraper.getMatch().sportType);
                }
            }
        }

    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.rql;
    }

    /**
     * Returns 1 when ApiTypeSetting is enabled and 2 otherwise, and the value is passed to every
     * load call.
     */
    protected int getSportApiType() {
        return ApiTypeSetting.INSTANCE.isEnabled() ? 1 : 2;
    }

    @Override
    protected void onPullRefresh() {
        // Runs the same dated query as refreshData but with PULL_LOADING and without showing the
        // full loading view.
        followedVM.loadFollowedMatchesByDate(sportType, getSportApiType(), -1, LoadType.PULL_LOADING, selectedDate);
    }

    @Override
    protected void loadData() {
        showLoading();
        selectedDate = DateUtils3.getToday();
        followedVM.loadFollowedMatchesByDate(sportType, getSportApiType(), -1, LoadType.LOADING, selectedDate);
        filterHeader.setDates(DateFilterHelper.buildDateItems(dateRangeStart, dateRangeEnd), selectedDate);
    }

    @Override
    protected void initParams() {
        super.initParams();
        // Falls back to 1, which createAdapter maps to ScoreFootballAdapter.
        sportType = getIntent().getIntExtra("SPORT_TYPE", 1);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initViewModel() {
        scoreListVM = getViewModel(ScoreListVM.class);
        followedVM = getViewModel(FollowedVM.class);
        scoreListVM.attach(this);
        followedVM.attach(this);
    }

    @Override
    protected void initView() {
        titleBar = (CommonTitleBar) findViewById(IdRes2.mw);
        filterHeader = (FilterHeaderView) findViewById(IdRes2.m06);
        filterHeader.init();

        refreshLayout = (SmartRefreshLayout) findViewById(IdRes2.mm);
        recyclerView = (RecyclerView) findViewById(IdRes2.ps);
        // Turning off change animations stops notifyDataSetChanged updates from cross-fading rows.
        RecyclerView.ItemAnimator itemAnimator = this.recyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        placeholderView = (HomePlaceholderView) findViewById(IdRes2.mf);

        adapter = createAdapter();
        adapter.setOnItemChildClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setVerticalScrollBarEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(createDividerDecoration());
        recyclerView.setAdapter(adapter);

        handler = new LifecycleHandler(this);
    }

    /**
     * Unlisted codes fall back to football; for example, sportType 4 gives ScoreFootballAdapter.
     * Only the football adapter also receives a Context.
     */
    protected BaseQuickAdapter<MultiItemEntity, BaseViewHolder> createAdapter() {
        if (sportType == 1) {
            return new ScoreFootballAdapter(dateRangeStart, getScoreItems(), getContext());
        } else if (sportType == 2) {
            return new ScoreBasketballAdapter(dateRangeStart, getScoreItems());
        } else if (sportType == 5) {
            return new ScoreTennisballAdapter(dateRangeStart, getScoreItems());
        } else if (sportType == 3) {
            return new ScoreBaseballAdapter(dateRangeStart, getScoreItems());
        }
        return new ScoreFootballAdapter(dateRangeStart, getScoreItems(), getContext());
    }

    @Override
    protected void initObserver() {
        super.initObserver();
        // All three bus observers are bound to this activity's lifecycle.
        LiveEventBus.get("KEY_TimeToRefreshScoreData", RefreshRateEvent.class).observe(this, refreshObserver);
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, logoutObserver);
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, loginObserver);

        // Both callbacks finish any load-more state first. Success leaves it to onScheduleLoaded
        // to stop loading and choose empty or content, while failure stops loading itself and
        // shows msg.
        followedVM.followedMatches.observe(this, new LiveDataObserver<List<MatchScheduleListItemBean>>() {
            @Override
            public void onFailure(int code, @Nullable String msg) {
                if (getRefreshLayout() != null) {
                    getRefreshLayout().finishLoadMore();
                }
                showContent();
                stopLoading();
                showError(msg);
            }

            @Override
            public void onSuccess(List<MatchScheduleListItemBean> entities) {
                if (getRefreshLayout() != null) {
                    getRefreshLayout().finishLoadMore();
                }
                showContent();
                onScheduleLoaded(entities);
            }
        });

        followedVM.followResult.observe(this, new LiveDataObserver<FollowedResultBean>() {

            @Override
            public void onFailure(int code, @Nullable String msg) {
                dismissLoadingDialog();
                showToast("收藏失败");
            }

            @Override
            public void onSuccess(FollowedResultBean result) {
                dismissLoadingDialog();
                // Posts state 1 with the match id and sport type from the result. The row list is
                // not reloaded here.
                LiveEventBus.get("KEY_MatchCollectEvent").post(new MatchCollectEvent(result.matchId, 1, result.sportType));
            }
        });

        followedVM.unfollowResult.observe(this, new LiveDataObserver<Integer>() {
            @Override
            public void onFailure(int status, @Nullable String msg) {
                dismissLoadingDialog();
                showToast("取消失败");
            }

            @Override
            public void onSuccess(Integer matchId) {
                dismissLoadingDialog();
                // Posts state 0 with this screen's sportType, because the callback only carries
                // the match id.
                LiveEventBus.get("KEY_MatchCollectEvent").post(new MatchCollectEvent(matchId, 0, sportType));
            }
        });
    }

}
