/*
 * Shows one game's esports matches in a pull-to-refresh list. The list type decides whether it
 * loads today's collected matches or matches for a date picked from a header strip or a calendar.
 * Loaded items reach setMatchList through the matches observer, which fills two adapters with the
 * same items, so the layout toggle only swaps which adapter the RecyclerView shows. Event-bus
 * messages drive silent timer refreshes, filter reloads, live score pushes and collection updates,
 * and score pushes and follow results edit matchItems in place and notify both adapters at one
 * position. Following a match needs a logged-in user; otherwise the tapped item is parked until a
 * login-success event arrives.
 */
package com.lorleno.sports.qmty3.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.MatchEnum;
import com.lorleno.sports.baselib.data.MatchItem;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.utils.DateUtils3;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.vm.CommonMatchVM;
import com.lorleno.sports.common.widget.FilterHeaderView;
import com.lorleno.sports.common.widget.calendar.CalendarDialog;
import com.lorleno.sports.common.widget.xpopup.XPopup;
import com.lorleno.sports.qmty3.base.BaseRefreshESportsFragment;
import com.lorleno.sports.qmty3.model.MatchPush;
import com.lorleno.sports.qmty3.model.MatchPushEvent;
import com.lorleno.sports.qmty3.ui.activity.DWPromptActivity;
import com.lorleno.sports.qmty3.ui.activity.FansListActivity;
import com.lorleno.sports.qmty3.ui.activity.LiveRoomActivity;
import com.lorleno.sports.qmty3.ui.activity.UColActivity;
import com.lorleno.sports.qmty3.ui.adapter.MatchListRcvAdapter;
import com.lorleno.sports.qmty3.vm.MatchListVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import router.ArouterHelper;

import app.core.prefs.DateFormatter;
import app.core.prefs.ErrorMessageFormatter;
import app.core.prefs.MmkvUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import res.IdRes2;
import res.LayoutIds;

import store.DateSelectionStore;

import helper.CollectionHelper;
import app.common.HapticFeedback;
import helper.TypesettingManager;

import com.lorleno.sports.baselib.utils.ViewUtils;

public class MatchListESportsFragment extends BaseRefreshESportsFragment {
    /**
     * Game code for this list. It suffixes the filter and collection event keys and selects the
     * detail screen to open. It is replaced from the arguments bundle in initArguments.
     */
    private int matchType = MatchEnum.DOTA.code;

    /**
     * Values 1 and 3 show the date header, with 1 listing days ahead and 3 days back. Value 4
     * loads the collected matches, and any other value loads today's matches by status.
     */
    private int matchListType = 0;// 列表类型

    private MatchListVM matchListVM;

    private CommonMatchVM commonMatchVM;

    private SmartRefreshLayout refreshLayout;

    private RecyclerView recyclerView;

    private PlaceholderView placeholderView;

    private FilterHeaderView filterHeaderView;

    /**
     * Both adapters receive the same items in the same order, so one position can be notified on
     * both. Only one of them is attached to the RecyclerView at a time.
     */
    private MatchListRcvAdapter normalAdapter, switchedAdapter;

    /**
     * Last list handed to setMatchList. Score pushes, follow results and child clicks all index
     * into it, and it stays null until the first load or collection update.
     */
    private List<MatchItem> matchItems;

    /**
     * Date in yyyy-MM-dd form used by list types 1 and 3. It defaults to today and is changed by
     * the header strip or the calendar.
     */
    private String selectedDate;

    /**
     * Match the user tapped follow on while logged out. It is followed and then cleared after the
     * login-success event.
     */
    private MatchItem pendingFollowItem = null;

    /**
     * Passed to the status query; it stays -1 when the arguments hold no leagueId.
     */
    private int leagueId = -1;

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragmentMatchListEsports;
    }

    @Override
    protected void initArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt without a default returns 0 for a missing key, so a bundle lacking matchType
            // or matchListType sets these fields to 0. leagueId instead falls back to -1.
            matchType = bundle.getInt("matchType");
            matchListType = bundle.getInt("matchListType");
            leagueId = bundle.getInt("leagueId", -1);
        }
    }

    @Override
    protected void initViewModel() {
        matchListVM = getViewModel(MatchListVM.class);
        commonMatchVM = getViewModel(CommonMatchVM.class);
    }

    @Override
    protected void initView() {
        refreshLayout = findView(IdRes2.refreshLayout);
        recyclerView = findView(IdRes2.recyclerView);
        placeholderView = findView(IdRes2.placeholderView);
        filterHeaderView = findView(IdRes2.filterHeaderView);
        filterHeaderView.init();
        // Only list types 1 and 3 show the date header; buildDateItems returns an empty list for
        // every other type.
        if (matchListType == 1 || matchListType == 3) {
            filterHeaderView.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(selectedDate)) {
            selectedDate = DateFormatter.formatNow("yyyy-MM-dd");
        }
        // Seven days are built: today plus the six following days for type 1, or six earlier days
        // followed by today for type 3.
        filterHeaderView.setDates(buildDateItems(7), selectedDate);

        initRefreshLayout();
        // Creates both adapters, which setMatchList, score pushes and follow updates all write to.
        initRecyclerView();

        setLoadMoreEnabled(false);
        initDateFilter();
    }

    @Override
    protected void initBusObserver() {
        // Keys that end with matchType reach only fragments for the same game; the other keys are
        // shared by every instance.
        LiveEventBus.get("COMMON_TIMER_POST_30", Boolean.class).observe(this, this::onTimerTick);
        LiveEventBus.get("MATCH_FILTER_CHANGE" + matchType, Boolean.class).observe(this, this::onFilterChange);
        LiveEventBus.get("KEY_change_esport_Typesetting", Boolean.class).observe(this, this::onTypesettingChange);
        LiveEventBus.get("MATCH_PUSH_SCORE", MatchPush.class).observe(this, this::onScorePush);
        LiveEventBus.get("MATCH_COLLECTION_NUM_CHANGE" + matchType, Boolean.class).observe(this, this::onCollectionNumChange);
        // 登录成功处理
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, this::onLoginSuccess);
    }

    @Override
    protected void loadData() {
        // A non-silent load, so a failure shows the error page, unlike timer refreshes.
        requestMatches(false);
    }

    @Override
    protected void onLazyLoad() {
        loadData();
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
    protected void onPullRefresh() {
        showLoading();
        loadData();
    }

    @Override
    protected void initListener() {
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
    }

    @Override
    protected void initObserver() {
        matchListVM.matches.observe(this, new LiveDataObserver<List<MatchItem>>() {
            @Override
            public void onSuccess(List<MatchItem> data) {
                finishRefresh();
                showContent();
                hideLoading();
                if (matchListType == 4) {
                    // The collection list caches its result per game, so onCollectionNumChange can
                    // redraw it without a new request.
                    CollectionHelper.getInstance().setCollectedMatches(matchType, data);
                }
                setMatchList(data);
            }

            @Override
            public void onFailure(int code, @Nullable String msg) {
                finishRefresh();
                hideLoading();

                // The extra carries the request's silent flag. When it is true, or is not a
                // Boolean at all, no error page appears and the current list stays.
                if (getExtra() instanceof Boolean) {
                    boolean isSilent = (Boolean) getExtra();
                    if (!isSilent) {
                        showError(ErrorMessageFormatter.format(msg));
                    }
                }
            }
        });

        // leftResult reports a completed follow and rightResult a completed unfollow. Both deliver
        // the match id, which updateFollowState looks up in matchItems.
        commonMatchVM.leftResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(@NonNull String cmd) {
                updateFollowState(cmd, true);
            }

            @Override
            public void onFailure(int code, @Nullable String msg) {
                showToast(msg);
            }
        });

        commonMatchVM.rightResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(@NonNull String cmd) {
                dismissLoadingDialog();
                updateFollowState(cmd, false);
            }

            @Override
            public void onFailure(int code, @Nullable String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean isCollection = matchListType == 4;
        // Tells listeners, each time this fragment resumes, whether the visible tab is the
        // collection list.
        LiveEventBus.get("MATCH_TAB_COLLECTION", Boolean.class).post(isCollection);
    }

    private void setMatchList(List<MatchItem> list) {
        // 更新数据源
        matchItems = list;
        // 列表空
        if (matchItems.isEmpty()) {
            // An empty list shows the empty state, but both adapters are still cleared below, so
            // stale items do not remain.
            showEmpty();
        }
        // 更新列表数据
        normalAdapter.getData().clear();
        // Clearing and refilling both adapters keeps their positions aligned with matchItems,
        // which onScorePush and updateFollowState rely on.
        normalAdapter.addData(matchItems);

        switchedAdapter.getData().clear();
        switchedAdapter.addData(matchItems);
    }

    private void initDateFilter() {
        if (getContext() == null) return;

        if (matchListType == 1 || matchListType == 3) {
            filterHeaderView.setOnDateItemClickListener((filterItem, position) -> onDateItemClick(filterItem, position));
            filterHeaderView.setSelectDateListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HapticFeedback.INSTANCE.vibrate();
                    //弹出日历弹窗
                    boolean isMatchList = (matchListType == 1);
                    showCalendarDialog(isMatchList);
                }
            });
        }
    }

    private void initRecyclerView() {
        normalAdapter = new MatchListRcvAdapter(getContext());
        // The second adapter is the alternate layout and also receives the list type. Which
        // adapter is attached follows the stored typesetting setting, and later
        // onTypesettingChange.
        switchedAdapter = new MatchListRcvAdapter(getContext(), true, matchListType);
        if (TypesettingManager.isEsportTypesetting()) {
            recyclerView.setAdapter(switchedAdapter);
        } else {
            recyclerView.setAdapter(normalAdapter);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(createItemDecoration());

        normalAdapter.setOnItemClickListener((adapter, view, position) -> onMatchItemClick(adapter, view, position));
        switchedAdapter.setOnItemClickListener((adapter, view, position) -> onMatchItemClick(adapter, view, position));

        // The collection list hides the follow control in both layouts.
        normalAdapter.setHideFollow(matchListType == 4);
        switchedAdapter.setHideFollow(matchListType == 4);

        normalAdapter.setOnItemChildClickListener((adapter, view, position) -> onNormalItemChildClick(adapter, view, position));
        switchedAdapter.setOnItemChildClickListener((adapter, view, position) -> onSwitchedItemChildClick(adapter, view, position));

        //滑动时暂停图片加载，停止后恢复
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Glide requests pause while the list moves and resume once it is idle. Each
                // non-idle state change also broadcasts MATCH_LIST_SCROLL with an empty payload.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(getHostContext()).resumeRequests();
                } else {
                    LiveEventBus.get("MATCH_LIST_SCROLL", String.class).post("");
                    Glide.with(getHostContext()).pauseRequests();
                }
            }
        });
    }

    // 定时静默刷新
    private void onTimerTick(Boolean emit) {
        String tabName = MmkvUtils.getString("CUR_HOME_TAB_NAME");
        // The silent refresh runs only while this fragment is resumed and the stored home tab name
        // equals the literal checked here, so tabs that are not showing do not poll.
        if (isResumed() && "电竞".equals(tabName)) {
            // Silent, so a failure leaves the list as it is.
            requestMatches(true);
        }
    }

    // 筛选变化刷新
    private void onFilterChange(Boolean emit) {
        String tabName = MmkvUtils.getString("CUR_HOME_TAB_NAME");
        if (isResumed() && "电竞".equals(tabName)) {
            // Unlike the timer, this is a normal load, so a failure shows the error page.
            loadData();
        }
    }

    // 切换比分排布
    private void onTypesettingChange(Boolean emit) {
        // Both adapters already hold the list, so switching layout needs no reload. The guard
        // returns when adapters have not been created yet.
        if (normalAdapter == null || switchedAdapter == null) return;

        if (emit) recyclerView.setAdapter(switchedAdapter);
        else recyclerView.setAdapter(normalAdapter);
    }

    // 比分推送
    private void onScorePush(MatchPush pushData) {
        // Pushes are ignored while the fragment is paused or before any list is loaded.
        if (!isResumed() || matchItems == null || matchItems.isEmpty() || pushData == null) return;
        String matchId = pushData.getMatchId();
        if (TextUtils.isEmpty(matchId)) return;

        List<MatchPushEvent> events = pushData.getEvents();
        if (events == null || events.isEmpty()) return;

        // 只取第一个事件
        MatchPushEvent event = events.get(0);

        // The loop leaves index at the matched position, which is also the position in both
        // adapters. If no id matches, targetItem stays null and nothing changes.
        int index = 0;
        int size = matchItems.size();
        MatchItem targetItem = null;
        for (index = 0; index < size; index++) {
            MatchItem item = matchItems.get(index);
            if (matchId.equals(item.getMatchId())) {
                targetItem = item;
                break;
            }
        }

        if (targetItem == null) return;

        // 1 主队，其余为客队
        targetItem.isScorePush = true;
        targetItem.teamChange = event.getTeam();

        // Battle scores are replaced only when the push includes them; otherwise the previous
        // scores remain.
        if (pushData.getBattle() != null) {
            targetItem.setHostBattleScore(pushData.getBattle().getHostScore());
            targetItem.setAwayBattleScore(pushData.getBattle().getAwayScore());
        }

        // The event type is appended to the chosen side's achievement list, so repeated pushes add
        // entries rather than replace them.
        if (event.getTeam() == 1) {
            List<Integer> hostAchieveList = targetItem.getHostAchieveList();
            hostAchieveList.add(event.getType());
            targetItem.setHostAchieveList(hostAchieveList);
        } else {
            List<Integer> awayAchieveList = targetItem.getAwayAchieveList();
            awayAchieveList.add(event.getType());
            targetItem.setAwayAchieveList(awayAchieveList);
        }

        normalAdapter.notifyItemChanged(index);
        switchedAdapter.notifyItemChanged(index);
    }

    private void onCollectionNumChange(Boolean emit) {
        hideLoading();
        // Only the collection list rebuilds from the cached collected matches; other types just
        // hide the loading indicator.
        if (matchListType == 4) {
            List<MatchItem> collectionItems = CollectionHelper.getInstance().getCollectedMatches(matchType);
            setMatchList(collectionItems);
        }
    }

    private void followPendingItem() {
        if (pendingFollowItem == null) return;

        // Goes through toggleFollow, so a parked item that already shows as followed sends the
        // unfollow request instead.
        toggleFollow(pendingFollowItem);

        // 用完即销毁
        pendingFollowItem = null;
    }

    private void onLoginSuccess(UserInfo userInfo) {
        // 延迟执行下
        refreshLayout.postDelayed(() -> {
            followPendingItem();
        }, 1000);
    }

    private void onMatchItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the clicked adapter's own data rather than matchItems; an item of type 2
        // opens nothing.
        if (position < 0 || position >= adapter.getData().size()) return;
        MatchItem item = (MatchItem) adapter.getData().get(position);
        if (item.getItemType() == 2) return;
        openMatchDetail(item.getMatchId(), item.getMatchType());
    }

    private void onDateItemClick(FilterHeaderView.FilterItem filterItem, int pos) {
        selectedDate = DateUtils3.formatDate(filterItem.getDate());
        // The choice is saved per game before reloading, and requestMatches then posts the new
        // date.
        DateSelectionStore.getInstance().saveDate(matchType, selectedDate);
        showLoading();
        loadData();
    }

    private void onNormalItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        handleItemChildClick(view, position);
    }

    private void onSwitchedItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        handleItemChildClick(view, position);
    }

    private void onRetryClick(View view) {
        showLoading();
        loadData();
    }

    //选择日期
    private void onCalendarDateSelect(int year, int month, int dayOfMonth, long millisecond) {
        String monthString = String.valueOf(month);
        String dayString = String.valueOf(dayOfMonth);
        // Pads month and day to two digits. For example, month 3 and day 7 become 03 and 07,
        // giving year-03-07 in the same yyyy-MM-dd form as selectedDate.
        if (month < 10) {
            monthString = "0" + monthString;
        }
        if (dayOfMonth < 10) {
            dayString = "0" + dayString;
        }
        selectedDate = year + "-" + monthString + "-" + dayString;
        Date date = DateUtils3.parseDate(selectedDate);
        DateSelectionStore.getInstance().saveDate(matchType, selectedDate);
        // The header strip is moved only for dates other than today.
        if (!DateUtils3.getTodayString().equals(selectedDate)) {
            filterHeaderView.selectDate(date);
        }
        showLoading();
        loadData();
    }

    private void handleItemChildClick(View v, int position) {
        // Indexes matchItems, whose positions match both adapters after setMatchList.
        if (position < 0 || position >= matchItems.size()) return;
        MatchItem item = matchItems.get(position);
        if (item == null) return;

        if (v.getId() == IdRes2.btn_follow) {
            // With no user, the item is parked and the login screen opens with request code 3003;
            // onLoginSuccess later completes the follow.
            if (UserManager.getUserInfo() == null) {
                pendingFollowItem = item;
                ArouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3003);
            } else {
                toggleFollow(item);
            }
        } else if (v.getId() == IdRes2.score_anchor_view) {
            if (item.getItemType() == 2)
                return;
            openMatchDetail(item.getMatchId(), item.getMatchType());
        }
    }

    private void toggleFollow(MatchItem item) {
        // A hasFollow of 0 sends the follow request, and any other value sends the unfollow
        // request. The answer arrives on leftResult or rightResult.
        if (item.getHasFollow() == 0) {
            commonMatchVM.fetchLeft(item.getMatchType(), item.getMatchId());
        } else {
            commonMatchVM.fetchRight(item.getMatchType(), item.getMatchId());
        }
    }

    private void updateFollowState(String cmd, boolean toCollection) {
        // Sets hasFollow to 1 after a follow or 0 after an unfollow on the first item with a
        // matching id. An empty cmd or unknown id changes no item, but MATCH_COLLECTION_ADD_CHANGE
        // is still posted.
        int position = -1;
        int size = matchItems.size();
        for (int i = 0; i < size; i++) {
            MatchItem item = matchItems.get(i);
            if (!TextUtils.isEmpty(cmd) && cmd.equals(item.getMatchId())) {
                position = i;
                item.setHasFollow(toCollection ? 1 : 0);
                break;
            }
        }

        if (position >= 0) {
            normalAdapter.notifyItemChanged(position);
            switchedAdapter.notifyItemChanged(position);
        }

        LiveEventBus.get("MATCH_COLLECTION_ADD_CHANGE", Boolean.class).post(true);
    }

    private void openMatchDetail(String matchId, int matchType) {
        // Repeated quick taps are dropped. Match types other than the four listed open nothing.
        if (ViewUtils.isFastClick()) {
            return;
        }

        if (matchType == MatchEnum.CS.code) {
            DWPromptActivity.start(getHostContext(), matchId);
        } else if (matchType == MatchEnum.DOTA.code) {
            FansListActivity.start(getHostContext(), matchId);
        } else if (matchType == MatchEnum.KOG.code) {
            UColActivity.start(getHostContext(), matchId);
        } else if (matchType == MatchEnum.LOL.code) {
            LiveRoomActivity.start(getHostContext(), matchId);
        }
    }

    private void requestMatches(boolean forSilent) {
        // Collection lists load today's matches for the game. Types 1 and 3 use selectedDate,
        // falling back to today, and other types always use today. The date used is broadcast on
        // MATCH_LIST_SELECT_DATE.
        if (matchListType == 4) {
            matchListVM.loadTodayMatches(matchType, forSilent);
        } else if (matchListType == 1 || matchListType == 3) {
            if (TextUtils.isEmpty(selectedDate))
                selectedDate = DateFormatter.formatNow("yyyy-MM-dd");
            matchListVM.loadMatchesByStatus(selectedDate, matchType, matchListType, forSilent, leagueId);
            LiveEventBus.get("MATCH_LIST_SELECT_DATE", String.class).post(selectedDate);
        } else {
            String curDate = DateFormatter.formatNow("yyyy-MM-dd");
            matchListVM.loadMatchesByStatus(curDate, matchType, matchListType, forSilent, leagueId);
            LiveEventBus.get("MATCH_LIST_SELECT_DATE", String.class).post(curDate);
        }
    }

    public void showCalendarDialog(boolean forFuture) {
        CalendarDialog dialog = new CalendarDialog(getHostContext());
        dialog.setOnDateSelectListener((year, month, day, millionSeconds) -> {
            onCalendarDateSelect(year, month, day, millionSeconds);
        });
        long curTime = System.currentTimeMillis();
        // forFuture allows today through 90 days ahead; otherwise it allows 90 days back through
        // today.
        if (forFuture) {
            // 30L*24*60*60*1000*3 is 7,776,000,000 ms, which is 90 days. The long literal matters
            // because 30*24*60*60*1000 in int arithmetic would be 2,592,000,000, which exceeds the
            // int maximum.
            dialog.setDateRange(curTime, curTime + 30L * 24 * 60 * 60 * 1000 * 3L);
        } else {
            dialog.setDateRange(curTime - 30L * 24 * 60 * 60 * 1000 * 3L, curTime);
        }

        new XPopup.Builder(getHostContext())
                // 是否有阴影背景
                .hasShadowBg(true)
                // 自定义弹窗内容
                .asCustom(dialog)
                // 显示
                .show();
    }

    public static MatchListESportsFragment newInstance(int matchType, int matchListType, int matchTag) {
        Bundle bundle = new Bundle();
        bundle.putInt("matchType", matchType);
        bundle.putInt("matchListType", matchListType);
        // matchTag is stored as the leagueId argument read in initArguments.
        bundle.putInt("leagueId", matchTag);

        MatchListESportsFragment fragment = new MatchListESportsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public List<FilterHeaderView.FilterItem> buildDateItems(int size) {
        Date curDate = new Date(System.currentTimeMillis());
        List<FilterHeaderView.FilterItem> items = new ArrayList<>();
        // With size 7, type 1 yields today through today plus six days. Type 3 counts i from 6
        // down to 0, giving six days ago first and today last. Only the i == 0 entry, today, gets
        // the true flag; other list types return an empty list.
        if (matchListType == 1) {//赛程
            for (int i = 0; i < size; i++) {
                FilterHeaderView.FilterItem filterItem = new FilterHeaderView.FilterItem(DateUtils3.parseDate(DateUtils3.addDays(curDate, i)), i == 0 ? true : false);
                items.add(filterItem);
            }
        } else if (matchListType == 3) {//赛果
            for (int i = size - 1; i >= 0; i--) {
                FilterHeaderView.FilterItem filterItem = new FilterHeaderView.FilterItem(DateUtils3.parseDate(DateUtils3.addDays(curDate, -i)), i == 0 ? true : false);
                items.add(filterItem);
            }
        }
        return items;
    }
}
