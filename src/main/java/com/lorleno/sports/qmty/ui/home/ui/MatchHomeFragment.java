/*
 * Hosts the match home screen: a tab strip over a ViewPager of per-sport match list fragments,
 * plus a slide-up trends panel showing tracking data. setupTabs builds the pages from dynamic
 * event entries and feature-flagged sport tabs and records each sport's page index. Page selection
 * runs through switchToTab and refreshScoreSubscription, which keep the static sportType, the
 * KeyManager current type and the RefreshManager subscriptions in step with the visible tab.
 * Event-bus observers registered in initListener react to sport, filter, score-mode and
 * football-tab changes. initData needs the views from initView and the view models from
 * initViewModel to be in place before it runs.
 */
package com.lorleno.sports.qmty.ui.home.ui;

import app.network.AppConfig;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import animator.AnimatorEndListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.api.data.TeamDataTracking;
import com.lorleno.sports.baselib.api.data.WorldCupBean;
import com.lorleno.sports.baselib.data.MatchEnum;
import com.lorleno.sports.baselib.data.match.MatchScheduleListItemBean;
import com.lorleno.sports.baselib.utils.CollectionUtils;
import com.lorleno.sports.common.base.BaseFragment;
import com.lorleno.sports.common.base.CommonFragmentStateAdapter;
import com.lorleno.sports.common.base.LifecycleHandler;
import com.lorleno.sports.common.im.ImMatchState;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.qmty.ui.c.ui.MatchOtherFragment;
import com.lorleno.sports.qmty.ui.c.ui.MiVideoActivity;
import com.lorleno.sports.qmty.ui.c.ui.baseball.BaseballIndexFragment;
import com.lorleno.sports.qmty.ui.c.ui.basketball.MatchTopBasketLeagueFragment;
import com.lorleno.sports.qmty.ui.c.ui.football.MatchTopFootballLeagueFragment;
import com.lorleno.sports.qmty.ui.c.ui.tennis.TennisIndexFragment;
import com.lorleno.sports.qmty.ui.c.vm.FollowedVM;
import com.lorleno.sports.qmty.ui.detail.adapter.FlipperTextAdapter;
import com.lorleno.sports.qmty.ui.detail.vm.FootballMatchOutsVM;
import com.lorleno.sports.qmty.ui.j.adapter.DatatrackingListAdapter;
import com.lorleno.sports.qmty.ui.match.filter.EventDetailActivity;
import com.lorleno.sports.qmty.ui.j.activity.EventListActivity;
import com.lorleno.sports.qmty.ui.match.widget.ScoreModelSelectionView;
import com.lorleno.sports.qmty3.ui.MatchHomeESportsFragment;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import router.ArouterHelper;

import app.core.prefs.DebouncedClickListener;
import app.core.prefs.MmkvUtils;
import app.core.prefs.StringUtils;
import display.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import livescore.LiveScoreManager;

import converter.ApiResult;

import keys.KeyManager;

import qe.LoadType;

import event.RefreshRateEvent;

import app.common.HapticFeedback;
import helper.TypesettingManager;

import worldcup.WorldCupManager;

import app.schedule.ScheduleRouter;

import res.R;

import model.IntValue;
import model.MatchCollectEvent;

import skin.ResourceUtils;

import app.popup2.AnimationHelper;
import tracking.TrackingHelper;
import refresh.RefreshManager;
import settings.ScoreNotifier;
import features.BasketFeatureFlags;
import features.MatchFeatureFlags;
import features.OtherFeatureFlags;
import factory.FragmentFactory;
import statusbar.StatusBarHelper;
import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * 赛事
 */
@Route(path = "/SCORE/MatchHomeFragment")
public class MatchHomeFragment extends BaseFragment {

    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private ImageView editButton;
    private TextView replayText;
    private ImageView filterButton;
    private ImageView scoreModelIcon;
    private FrameLayout guideOverlay;
    private RelativeLayout headerLayout;
    private ScoreModelSelectionView scoreModelSelection;
    /**
     * Holds the value last posted on KEY_MAIN_TAB_SHADOW, which is always the opposite of the
     * panel's visibility. It is posted again whenever the fragment is unhidden.
     */
    private boolean shadowEnabled;
    private FootballMatchOutsVM footballVM;
    private FollowedVM followedVM;
    private TextView firstTabText1, firstTabText2;
    private ImageView secondTabIcon1, secondTabIcon2;
    private View emptyView;
    private FrameLayout dataContainer;//看球趋势容器
    /**
     * View from the fragment layout whose height is animated or dragged to open and close the
     * trends panel.
     */
    private View dataPanel;
    private Banner dataBanner;
    private RecyclerView dataRecycler;
    private FrameLayout backgroundFrame;
    /**
     * Switches to 2 only while a user is logged in. Otherwise it stays at its previous value even
     * though the chips change.
     */
    private int dataType = 1;// 1：全局，2：我关注

    /**
     * Index into fragments and tabNames, set by the ViewPager page listener. It is compared
     * against the *TabIndex fields below to tell which sport is showing.
     */
    private int currentPage = 0;
    /**
     * Refresh-subscription keys from KeyManager. Before each switch the current key is copied into
     * previousKey, so refreshScoreSubscription can drop the old subscription.
     */
    private String previousKey = "0", currentKey = "0";
    /**
     * Read from the "currentTab" argument in setupTabs, defaulting to 0.
     */
    private int initialTab = 0;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabNames = new ArrayList<>();
    private List<String> pendingTabNames = new ArrayList<>();
    /**
     * Computed from the match feature flags in initView. When true, the filter button stays hidden
     * on football-type tabs.
     */
    private boolean footballFilterHidden = false;
    private boolean basketFilterHidden = false;
    /**
     * Static, so its value is shared by every instance of this fragment; initView resets it to 1.
     * switchToTab sets it to 1 for football, 2 for basketball, 3 for baseball, 5 for tennis, -1
     * for the hot tab and -2 for esports.
     */
    private static int sportType = 1;
    /**
     * Created in initView. Each delayed post first checks this field and is skipped while it is
     * null.
     */
    private Handler lifecycleHandler = null;
    private boolean esportTypesetting = true;
    private View panelMask;
    /**
     * Defaults used until setupTabs runs. setupTabs overwrites the football, basketball, esports
     * and other indices with real positions; the tennis and baseball values keep these defaults.
     */
    int footballTabIndex = 0;
    int basketTabIndex = 1;
    int tennisTabIndex = 3;
    int baseballTabIndex = 4;
    int esportsTabIndex = 2;
    int otherTabIndex = 5;
    /**
     * Last sport picked through KEY_MATCH_BASE_TENNIS: 5 for tennis or 3 for baseball. switchToTab
     * uses it to decide which sport the "其他" tab stands for.
     */
    private int previousSportCode = 5;
    /**
     * Set on each page change: 1 for football, 2 for basketball, 3 for baseball, 5 for tennis or
     * other, 6 for esports, 0 otherwise. It is then used to decide whether the score-mode icon
     * shows.
     */
    private int tabCategory = 1;

    /**
     * Observes KEY_MatchFilterEvent1. On false it shows the "回查" (look back) text for sport types
     * 1, 2, 3 and 5 and hides the score-mode icon. On true it hides that text and restores the
     * icon, but only on football.
     */
    private Observer<Boolean> filterVisibilityObserver = filterVisible -> {
        if (!filterVisible) {
            replayText.setText("回查");
            if (sportType == 5 || sportType == 3 || sportType == 1 || sportType == 2) {
                replayText.setVisibility(View.VISIBLE);
                scoreModelIcon.setVisibility(View.GONE);
            } else {
                replayText.setVisibility(View.GONE);
            }
        } else {
            replayText.setVisibility(View.GONE);
            if(sportType==1) {
                scoreModelIcon.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * Height the panel opens to. It starts at 340dp in pixels and is replaced by the panel's
     * actual height at each drag start, so releasing a short drag springs back to that height.
     */
    int panelFullHeight = DensityUtils.dp2px(340);
    /**
     * Type 1 marks the "all" chips selected and renders the global tracking if it has loaded. Type
     * 2 needs a login: without one it opens the login screen with request code 3004, and
     * onActivityResult reloads the followed list afterwards. With a login it reloads the followed
     * matches and renders whatever followed tracking is already cached.
     */
    private void selectDataType(int type) {
        if (UserManager.getUserInfo() != null) {
            dataType = type;
        }
        if (type == 1) {
            firstTabText1.setSelected(true);
            firstTabText2.setSelected(true);

            secondTabIcon1.setSelected(false);
            secondTabIcon2.setSelected(false);
            // Each guard returns quietly, so an early call that comes before the view model or its
            // LiveData is ready only updates the chip selection.
            if (footballVM == null)
                return;
            if (footballVM.allTracking == null)
                return;
            if (footballVM.allTracking.getValue() == null)
                return;
            showTrackingData(footballVM.allTracking.getValue());
        } else {
            if (UserManager.getUserInfo() == null) {
                ArouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3004);
            } else {

                // The reload ends in loadFollowedTracking through the followedMatches observer in
                // initData. That observer only renders while dataType is 2, which was set just
                // above.
                followedVM.loadFollowedMatches(1, 1, -1, LoadType.TIMER_LOADING);
                firstTabText1.setSelected(false);
                firstTabText2.setSelected(false);

                secondTabIcon1.setSelected(true);
                secondTabIcon2.setSelected(true);
                if (footballVM.followedTracking == null)
                    return;
                if (footballVM.followedTracking.getValue() == null)
                    return;
                showTrackingData(footballVM.followedTracking.getValue());
            }
        }
    }
    private void onTabSelected(int index) {
    }

    /**
     * Fades the mask to 0.2 and shrinks the panel to zero height over 200ms. When the animation
     * ends it swaps the mmh/mmz views, hides the mask and restores its alpha. It also puts the
     * layout height back to panelFullHeight so the next showPanel has a target to grow to.
     */
    private void hidePanel() {// 隐藏面板
        AnimationHelper.animateAlpha(panelMask, 1.0f, 0.2f, 200, null);
        AnimationHelper.animateHeight(dataPanel, dataPanel.getHeight(), 0, 200, new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                findView(R.id.mmh).setVisibility(View.GONE);
                findView(R.id.mmz).setVisibility(View.VISIBLE);
                panelMask.setVisibility(View.GONE);
                panelMask.setAlpha(1.00f);
                // 重置高度
                ViewGroup.LayoutParams layoutParams = dataPanel.getLayoutParams();
                layoutParams.height = panelFullHeight;
                dataPanel.setLayoutParams(layoutParams);
            }
        });
    }
    /**
     * Decides panel visibility, then fills the recycler and the auto-playing banner from the same
     * converted list, and finally picks the background from the first banner item. The panel shows
     * only on the football tab, with the FOOTBALL_DATA_TRACKING preference on (default true) and
     * global tracking loaded. That check applies even when the data passed in is the followed
     * tracking.
     */
    private void showTrackingData(TeamDataTracking teamDataTracking) {// 展示趋势看板
        if (isFootballTabSelected() && MmkvUtils.getBoolean("FOOTBALL_DATA_TRACKING", true)) {
            if (footballVM.allTracking.getValue() == null) {
                setDataPanelVisible(false);
            } else {
                setDataPanelVisible(true);
            }
        } else {
            setDataPanelVisible(false);
        }

        ArrayList<TeamDataTracking.TeamDataTrackingV3> list =
                ApiResult.INSTANCE.toTrackingList(teamDataTracking);
        dataRecycler.setAdapter(new DatatrackingListAdapter(list));
        // A null or empty list shows the empty view in place of the recycler.
        if (list == null || list.size() == 0) {
            dataRecycler.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            dataRecycler.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
        dataRecycler.setAdapter(new DatatrackingListAdapter(list));
        // 展示趋势
        if (list == null || list.size() == 0) {
            dataBanner.setVisibility(View.GONE);
        } else {
            dataBanner.setVisibility(View.VISIBLE);
        }
        // Swiping is disabled, so the banner moves only by its own autoplay started below.
        dataBanner.setUserInputEnabled(false);
        dataBanner.setAdapter(new FlipperTextAdapter(list, getContext()));
        dataBanner.start();
        //动态背景
        if (dataBanner.getAdapter().getItemCount() == 0) {
            return;
        }
        TeamDataTracking.TeamDataTrackingV3 teamDataTrackingV3 =
                (TeamDataTracking.TeamDataTrackingV3) dataBanner.getAdapter().getData(0);
        // A description containing "胜", "大" or the configured highlight keyword gets the mvy
        // background; any other gets mvd. The banner's onPageSelected applies the same rule, so
        // the background follows each page.
        if (teamDataTrackingV3.getTypeDes().contains("胜") ||
                teamDataTrackingV3.getTypeDes().contains(AppConfig.HIGHLIGHT_KEYWORD) ||
                teamDataTrackingV3.getTypeDes().contains("大")) {
            backgroundFrame.setBackground(getResources().getDrawable(R.drawable.mvy));
        } else {
            backgroundFrame.setBackground(getResources().getDrawable(R.drawable.mvd));
        }
    }
    /**
     * Chooses a branch by comparing currentPage against the sport index fields in a fixed order,
     * then asks the matching fragment type for its name. The football branch returns the first
     * match; the other branches keep the last match in the list. If no branch matches, or no
     * fragment of that type exists, the result is an empty string.
     */
    private String getCurrentLeagueName() {
        String leagueName = "";
        if (currentPage == footballTabIndex) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof MatchTopFootballLeagueFragment) {
                    return ((MatchTopFootballLeagueFragment) fragment).getCurrentLeagueName();
                }
            }
        } else if (currentPage == basketTabIndex) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof MatchTopBasketLeagueFragment) {
                    leagueName = ((MatchTopBasketLeagueFragment) fragment).getCurrentLeagueName();
                }
            }
        } else if (currentPage == esportsTabIndex) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof MatchHomeESportsFragment) {
                    leagueName = ((MatchHomeESportsFragment) fragment).getCurrentLeagueName();
                }
            }
        } else if (currentPage == otherTabIndex) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof MatchOtherFragment) {
                    leagueName = ((MatchOtherFragment) fragment).getCurrentPageTitle();
                }
            }
        } else if (currentPage == tennisTabIndex) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof TennisIndexFragment) {
                    leagueName = ((TennisIndexFragment) fragment).getCurrentLeagueName();
                }
            }
        } else if (currentPage == baseballTabIndex) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof BaseballIndexFragment) {
                    leagueName = ((BaseballIndexFragment) fragment).getCurrentLeagueName();
                }
            }
        }
        return leagueName;
    }
    /**
     * All three getters read the filter currently held by LiveScoreManager, not state kept in this
     * fragment.
     */
    private String getSelectedLeagueId() {
        return LiveScoreManager.getInstance().getCurrentFilter().leagueId;
    }
    private int getSelectedSportId() {
        return LiveScoreManager.getInstance().getCurrentFilter().sportId;
    }
    private int getSelectedMatchType() {
        return LiveScoreManager.getInstance().getCurrentFilter().matchType;
    }
    private void openReplay() {
        MiVideoActivity.start(getActivity(), sportType);
    }

    /**
     * Inflates the trends panel layout and adds it to dataContainer pinned to the bottom. It then
     * wires the chip, open/close and drag listeners. It ends with selectDataType(1), so the "all"
     * chips start selected.
     */
    private void initHomeViews() {
        dataContainer = findView(R.id.m8o);
        View panel = LayoutInflater.from(getContext()).inflate(R.layout.rzt, null);
        dataBanner = panel.findViewById(R.id.ax);
        dataRecycler = panel.findViewById(R.id.mq7);
        backgroundFrame = panel.findViewById(R.id.ryj);
        emptyView = panel.findViewById(R.id.rq5);
        panelMask = findRootView(R.id.rsf);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        // Tapping the dimmed mask outside the panel closes it.
        findRootView(R.id.rsf).setOnClickListener(v ->
                onHeaderClicked(v)
        );

        dataContainer.addView(panel, layoutParams);

        dataBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Recolours the background for each page the banner shows, using the same keyword
                // rule as showTrackingData.
                TeamDataTracking.TeamDataTrackingV3 teamDataTrackingV3 =
                        (TeamDataTracking.TeamDataTrackingV3) dataBanner.getAdapter().getData(position);
                if (teamDataTrackingV3.getTypeDes().contains("胜") ||
                        teamDataTrackingV3.getTypeDes().contains(AppConfig.HIGHLIGHT_KEYWORD) ||
                        teamDataTrackingV3.getTypeDes().contains("大")) {
                    backgroundFrame.setBackground(
                            getResources().getDrawable(R.drawable.mvy));
                } else {
                    backgroundFrame.setBackground(
                            getResources().getDrawable(R.drawable.mvd));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Opens the schedule screen for type 10.
        panel.findViewById(R.id.hm).setOnClickListener(v -> {
            ScheduleRouter.openByType(10, getContext());
        });
        //切换数据类型
        firstTabText1 = panel.findViewById(R.id.mmg);
        firstTabText1.setOnClickListener(v -> {
            HapticFeedback.INSTANCE.vibrate();
            selectDataType(1);
        });
        firstTabText2 = panel.findViewById(R.id.mm5);
        firstTabText2.setOnClickListener(v -> {
            HapticFeedback.INSTANCE.vibrate();
            selectDataType(1);
        });
        secondTabIcon1 = panel.findViewById(R.id.mm3);
        secondTabIcon1.setOnClickListener(v -> {
            HapticFeedback.INSTANCE.vibrate();
            selectDataType(2);
        });
        secondTabIcon2 = panel.findViewById(R.id.mm7);
        secondTabIcon2.setOnClickListener(v -> {
            HapticFeedback.INSTANCE.vibrate();
            selectDataType(2);
        });
        // Both views open the panel.
        findView(R.id.mmj).setOnClickListener(v -> {
            showPanel();
        });
        findView(R.id.x9).setOnClickListener(v -> {
            showPanel();
        });
        panel.findViewById(R.id.mmz).setOnClickListener(v -> {
            hidePanel();
        });
        dataRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        dataPanel = findView(R.id.mms);
        // Drag-to-dismiss handle. Down records the raw touch point and the panel's current height.
        // Move shrinks the panel by the downward distance and ignores upward movement. Up or
        // cancel either closes the panel or animates it back to full height. It returns true so
        // the handle consumes every event of the gesture.
        panel.findViewById(R.id.mmk).setOnTouchListener(new View.OnTouchListener() {
            private float downX, downY;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:// 记录初始位置
                        downX = event.getRawX();
                        downY = event.getRawY();
                        panelFullHeight = dataPanel.getHeight();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        //只处理向下滑动
                        float deltaY = event.getRawY() - downY;
                        if (deltaY > 0) {
                            // 移动视图
                            ViewGroup.LayoutParams layoutParams = dataPanel.getLayoutParams();
                            // Clamped at zero. For example, a full height of 900px dragged down
                            // 300px leaves 600px, and a 1000px drag leaves 0.
                            layoutParams.height = (panelFullHeight - deltaY > 0) ? (int) (panelFullHeight - deltaY) : 0;
                            dataPanel.setLayoutParams(layoutParams);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:

                        //只处理上下滑动
                        float deltaX1 = event.getRawX() - downX;
                        float deltaY1 = event.getRawY() - downY;
                        // 判断是否需要隐藏面板
                        if (event.getRawY() - downY > DensityUtils.dp2px(100) && Math.abs(deltaY1) > Math.abs(deltaX1)) {
                            hidePanel();
                        } else {
                            AnimationHelper.animateHeight(dataPanel, dataPanel.getHeight(), panelFullHeight, 200, null);
                        }
                        // Clearing the start point keeps a later gesture from reusing these
                        // coordinates.
                        downX = 0;
                        downY = 0;
                        break;
                }
                return true;
            }
        });
        selectDataType(1);
    }

    /**
     * Reverse of hidePanel: fades the mask from 0.2 to 1, swaps mmh/mmz back, shows the mask and
     * grows the panel from 0 to panelFullHeight over 200ms.
     */
    private void showPanel() {// 展示面板
        AnimationHelper.animateAlpha(panelMask, 0.2f, 1.0f, 200, null);
        findView(R.id.mmh).setVisibility(View.VISIBLE);
        findView(R.id.mmz).setVisibility(View.GONE);
        panelMask.setVisibility(View.VISIBLE);
        AnimationHelper.animateHeight(dataPanel, 0, panelFullHeight, 200, new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                panelMask.setAlpha(1.00f);
            }
        });
    }

    private void onHeaderClicked(View v) {
        hidePanel();
    }
    /**
     * Rebuilds both lists from scratch. Dynamic event tabs come first, then football, basketball,
     * esports and other, each gated by a feature flag. Each sport index records the position it
     * landed at: with two events and all flags on, football is 2, basketball 3, esports 4 and
     * other 5.
     */
    private void setupTabs() {


        tabNames.clear();
        fragments.clear();

        // 动态赛事
        List<WorldCupBean> events= WorldCupManager.getInstance().getWorldCupList();
        if(events!=null&&events.size()>0){
            for (WorldCupBean worldCupBean : events) {
                BaseFragment fragment = FragmentFactory.create(worldCupBean);
                // An entry is added only when a fragment could be built for it, so tabNames and
                // fragments stay the same length and in the same order.
                if (worldCupBean != null && fragment != null) {
                    tabNames.add(worldCupBean.getLeagueName());
                    fragments.add(fragment);
                }

            }
            // With dynamic events present, the score-mode icon follows the first event's sport
            // type (1 shows it) and the filter button is hidden.
            if(events.get(0).getSportType()==1){
                scoreModelIcon.setVisibility(View.VISIBLE);
            }else {
                scoreModelIcon.setVisibility(View.GONE);
            }
            filterButton.setVisibility(View.GONE);
        }

        // 首页 - 赛事 - 足球
        if (BasketFeatureFlags.showFootballTab()) {
            tabNames.add("足球");
            fragments.add(MatchTopFootballLeagueFragment.newInstance());
            footballTabIndex = tabNames.size() - 1;
        }

        // 首页 - 赛事 - 篮球
        if (BasketFeatureFlags.showBasketballTab()) {
            tabNames.add("篮球");
            fragments.add(MatchTopBasketLeagueFragment.newInstance());
            basketTabIndex = tabNames.size() - 1;
        }

        // 电竞
        if (BasketFeatureFlags.showESportsTab()) {
            tabNames.add("电竞");
            fragments.add(new MatchHomeESportsFragment());
            esportsTabIndex = tabNames.size() - 1;
        }

        if (OtherFeatureFlags.showOtherTab()) {
            tabNames.add("其他");
            fragments.add(MatchOtherFragment.newInstance());
            otherTabIndex = tabNames.size() - 1;
        }

        CommonFragmentStateAdapter commonFragmentStateAdapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments, tabNames);
        viewPager.setAdapter(commonFragmentStateAdapter);
        tabLayout.setViewPager(viewPager, tabNames.toArray(new String[0]));
        initialTab = getArguments().getInt("currentTab", 0);
        // The starting page counts as football when it is a dynamic event of sport type 1 or the
        // "足球" tab. The post drives onFootballTabChanged, which shows or hides the trends panel.
        // Both lookups check initialTab against the list size first.
        WorldCupBean worldCupBean1 = initialTab < tabNames.size() ? WorldCupManager.getInstance().findByName(tabNames.get(initialTab)) : null;
        if ((worldCupBean1 != null && worldCupBean1.getSportType() == 1) || (initialTab < tabNames.size() && tabNames.get(initialTab).equals("足球")))
            LiveEventBus.get("KEY_FOOTBALL_TAB_CHANGE", Boolean.class).post(true);
        else
            LiveEventBus.get("KEY_FOOTBALL_TAB_CHANGE", Boolean.class).post(false);
        // The icon is forced on only when the start page is football at index 0, which means no
        // dynamic event tabs were added.
        if (initialTab == 0 && footballTabIndex == 0) {
            scoreModelIcon.setVisibility(View.VISIBLE);
        }
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The size check skips the selection when the argument points past the
                        // last tab; any other failure is caught and logged.
                        if (tabNames != null && !tabNames.isEmpty() && tabNames.size() > initialTab) {
                            tabLayout.onPageSelected(initialTab);
                            viewPager.setCurrentItem(initialTab);
                            String currentTab = tabNames.get(initialTab);
                            LiveScoreManager.getInstance();
                            LiveScoreManager.setCurrentTab(currentTab);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        if (lifecycleHandler != null) {
            // After 500ms every page is kept alive, since the limit equals the number of
            // neighbours any page can have.
            lifecycleHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        viewPager.setOffscreenPageLimit(fragments.size() - 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
        }
        tabLayout.setCurrentTab(initialTab);
        onTabSelected(initialTab);
    }

    /**
     * 当前页面是否为空
     */
    private boolean isCurrentTabEmpty() {
        boolean tabEmpty = false;
        Fragment fragment = CollectionUtils.getOrNull(fragments, currentPage);
        if (fragment != null && fragment instanceof MatchTopBasketLeagueFragment) {
            tabEmpty = ((MatchTopBasketLeagueFragment) fragment).isListEmpty();
        } else if (fragment != null && fragment instanceof MatchTopFootballLeagueFragment) {
            tabEmpty = ((MatchTopFootballLeagueFragment) fragment).isListEmpty();
        }
        return tabEmpty;
    }

    private boolean isFootballTabSelected() {
        return currentPage == footballTabIndex;
    }

    /**
     * 刷新比分订阅
     */
    private void refreshScoreSubscription() {
        // Pages up to basketTabIndex (football, basketball and any event tabs before them)
        // subscribe to both the football and basketball keys together. previousKey is dropped only
        // when it is neither of those. For example, moving from esports to football drops key(104)
        // and subscribes key(1) and key(2), while moving between football and basketball drops
        // nothing.
        if (currentPage <= basketTabIndex) {
            if (!previousKey.equals(KeyManager.getInstance().getKey(1)) && !previousKey.equals(KeyManager.getInstance().getKey(2))) {
                RefreshManager.getInstance().unsubscribe(previousKey);
            }
            RefreshManager.getInstance().subscribe(KeyManager.getInstance().getKey(1));
            RefreshManager.getInstance().subscribe(KeyManager.getInstance().getKey(2));
        } else {
            // Other pages drop previousKey unless it is the same String instance as currentKey,
            // then subscribe the current key after 300ms.
            if (currentKey != previousKey) {
                RefreshManager.getInstance().unsubscribe(previousKey);
            }
            if (lifecycleHandler != null) {
                lifecycleHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RefreshManager.getInstance().subscribe(currentKey);
                    }
                }, 300);
            }
        }
    }

    /**
     * 赛事状态改变
     */
    private void onMatchListChanged(Integer matchEnundParamString) {
        int stateType;
        if (MatchEnum.CS.code == matchEnundParamString) {
            stateType = 101;
        } else if (MatchEnum.KOG.code == matchEnundParamString) {
            stateType = 103;
        } else if (MatchEnum.LOL.code == matchEnundParamString) {
            stateType = 102;
        } else {
            stateType = 104;
        }
        ImMatchState.setCurrentMode(stateType);
        previousKey = currentKey;
        currentKey = KeyManager.getInstance().getKey(stateType);
        KeyManager.getInstance().setCurrentType(stateType);
        //订阅比赛数据
        refreshScoreSubscription();
    }
    private void openEditVideo(View v) {
        Intent intent = new Intent(getActivity(), EventListActivity.class);
        startActivity(intent);
    }

    private void onEsportTypesettingChanged(Boolean aBoolean) {
        esportTypesetting = aBoolean;
        TypesettingManager.setEsportTypesetting(esportTypesetting);
    }

    /**
     * Shows the trends panel only when the football tab became active, the tracking preference is
     * on and global tracking has loaded; every other case hides it.
     */
    private void onFootballTabChanged(Boolean aBoolean) {
        if (aBoolean) {
            if (!MmkvUtils.getBoolean("FOOTBALL_DATA_TRACKING", true)) {
                setDataPanelVisible(false);
                return;
            }
            if (footballVM.allTracking.getValue() != null) {
                setDataPanelVisible(true);
            } else {
                setDataPanelVisible(false);
            }
        } else {
            setDataPanelVisible(false);
        }
    }

    /**
     * Reloading the followed list leads to a new followed-tracking request, so the panel reflects
     * the change.
     */
    private void onMatchCollectEvent(MatchCollectEvent data) {
        followedVM.loadFollowedMatches(1, 1, -1, LoadType.TIMER_LOADING);
    }

    /**
     * Always closes the selector and swaps the icon for mode 0, 1 or 2. Only a user-made choice
     * broadcasts key_home_sort_event, so a programmatic selection does not trigger a re-sort.
     */
    private void onScoreModelSelected(ScoreModelSelectionView.ScoreMode m, boolean fromUser) {
        scoreModelSelection.dismiss();
        if (m.type == 0) {
            scoreModelIcon.setImageResource(R.drawable.rpj);
        } else if (m.type == 1) {
            scoreModelIcon.setImageResource(R.drawable.rp7);
        } else if (m.type == 2) {
            scoreModelIcon.setImageResource(R.drawable.rpd);
        }
        if (fromUser) {
            LiveEventBus.get("key_home_sort_event", Boolean.class).post(true);
        }
    }
    /**
     * A null payload counts as hidden. The button is also hidden on page 0 whenever football is
     * not at index 0, which happens when an event tab comes first. After that, football and
     * basketball follow their own hidden flags.
     */
    private void updateFilterButtonVisibility(Boolean visible) {
        boolean showFilter = visible != null && visible;
        if (!showFilter || (currentPage <= 0 && footballTabIndex != 0)) {
            filterButton.setVisibility(View.GONE);
            return;
        }
        filterButton.setVisibility(View.VISIBLE);

        if (1 == sportType) {
            filterButton.setVisibility(footballFilterHidden ? View.GONE : View.VISIBLE);
        } else if (2 == sportType) {
            filterButton.setVisibility(basketFilterHidden ? View.GONE : View.VISIBLE);
        }
    }
    private void onScoreFootBasketToast(Object aBoolean) {
        showTabToast();
    }

    /**
     * Registers every event-bus observer and click listener and applies the stored score mode to
     * the icon. It dereferences views found in initView, so it depends on initView having run.
     */
    @Override
    protected void initListener() {
        // A payload of 1 selects tennis (type 5) and 2 selects baseball (type 3). Either one
        // rotates the keys, records previousSportCode for the "其他" tab, reports the page name and
        // resubscribes. Any other value only sends the unchanged sportType to LiveScoreManager.
        LiveEventBus.get("KEY_MATCH_BASE_TENNIS", Integer.class).observe(this, integer -> {
            String currentTab = "";

            if (integer == 1) {
                ImMatchState.setCurrentMode(5);
                int stateType = 5;
                previousKey = currentKey;
                currentKey = KeyManager.getInstance().getKey(stateType);
                KeyManager.getInstance().setCurrentType(stateType);

                sportType = 5;
                previousSportCode = sportType;
                currentTab = "首页-赛事-网球";
                refreshScoreSubscription();
            } else if (integer == 2) {
                ImMatchState.setCurrentMode(3);
                int stateType = 3;
                previousKey = currentKey;
                currentKey = KeyManager.getInstance().getKey(stateType);
                KeyManager.getInstance().setCurrentType(stateType);

                sportType = 3;
                previousSportCode = sportType;
                currentTab = "首页-赛事-棒球";
                refreshScoreSubscription();
            }

            if (!TextUtils.isEmpty(currentTab))
                TrackingHelper.showHint(getContext(), currentTab);
            LiveScoreManager.getInstance().setSportType(sportType);
        });


        LiveEventBus.get("MATCH_LIST_CHANGE", Integer.class).observe(this, matchEnundParamString ->
                onMatchListChanged(matchEnundParamString)
        );

        editButton.setOnClickListener(v ->
                openEditVideo(v)
        );

        LiveEventBus.get("KEY_change_esport_Typesetting", Boolean.class).observe(this, aBoolean ->
                onEsportTypesettingChanged(aBoolean)
        );

        // 监听足球TAB页的显示隐藏，进行看板显示或者隐藏
        LiveEventBus.get("KEY_FOOTBALL_TAB_CHANGE", Boolean.class).observe(this, aBoolean ->
                onFootballTabChanged(aBoolean)

        );
        LiveEventBus.get("KEY_MatchCollectEvent", MatchCollectEvent.class).observe(this, data ->
                onMatchCollectEvent(data)

        );
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
                LiveEventBus.get("KEY_DataRefresh", Boolean.class).post(true);
            }

            @Override
            public void onTabSelect(int position) {
                // Uses the same football test as setupTabs: an event of sport type 1 or the "足球"
                // tab.
                WorldCupBean worldCupBean1 = WorldCupManager.getInstance().findByName(tabNames.get(position));
                if ((worldCupBean1 != null && worldCupBean1.getSportType() == 1) || tabNames.get(position).equals("足球"))
                    LiveEventBus.get("KEY_FOOTBALL_TAB_CHANGE", Boolean.class).post(true);
                else
                    LiveEventBus.get("KEY_FOOTBALL_TAB_CHANGE", Boolean.class).post(false);
                onTabSelected(position);
            }
        });

        LiveEventBus.get("KEY_MatchFilterEvent1", Boolean.class).observe(this, filterVisibilityObserver);
        LiveEventBus.get("key_hide_filter_button", Boolean.class).observe(this,
                visible -> updateFilterButtonVisibility(visible)
        );
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The esports page handles its own filter through MATCH_MATCH_FILTER. Other pages
                // open the filter screen with the sport and match type from LiveScoreManager's
                // current filter and the current league name.
                if ("电竞".equals(tabNames.get(currentPage))) {
                    LiveEventBus.get("MATCH_MATCH_FILTER", String.class).post("");
                } else {
                    EventDetailActivity.start(getActivity(), getSelectedSportId(), getSelectedMatchType(), null, getCurrentLeagueName());
                }
            }
        });
        scoreModelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scoreModelSelection.show();
            }
        });
        scoreModelSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scoreModelSelection.dismiss();
            }
        });
        // With score models switched off by the feature flag, the mode is forced to 0 and saved
        // under f_score_model before the icon is chosen below.
        if (!MatchFeatureFlags.isScoreModelEnabled()) {
            ScoreNotifier.INSTANCE.setScoreMode(0);
            MmkvUtils.putInt("f_score_model", 0);
        }
        if (ScoreNotifier.INSTANCE.getScoreMode() == 0) {
            scoreModelIcon.setImageResource(R.drawable.rpj);
        } else if (ScoreNotifier.INSTANCE.getScoreMode() == 1) {
            scoreModelIcon.setImageResource(R.drawable.rp7);
        } else if (ScoreNotifier.INSTANCE.getScoreMode() == 2) {
            scoreModelIcon.setImageResource(R.drawable.rpd);
        }
        scoreModelSelection.setOnScoreModeSelectionListener((m, fromUser) ->
                onScoreModelSelected(m, fromUser)


        );
        replayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is set to "回查" by filterVisibilityObserver and by the page listener;
                // any other text does nothing.
                if (replayText.getText().equals("回查")) {
                    openReplay();
                }

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                // Resets the category, then maps the new position to it. Event tabs match none of
                // the indices and stay at 0.
                tabCategory = 0;
                currentPage = position;
                if (position == footballTabIndex)
                    tabCategory = 1;
                else if (position == basketTabIndex)
                    tabCategory = 2;
                else if (position == tennisTabIndex)
                    tabCategory = 5;
                else if (position == esportsTabIndex)
                    tabCategory = 6;
                else if (position == baseballTabIndex)
                    tabCategory = 3;
                else if (position == otherTabIndex)
                    tabCategory = 5;

                // Esports signals the bar through KEY_BAR_SCOLL_TOTAST; every other page posts the
                // current league name as a toast.
                if (position == esportsTabIndex) {
                    LiveEventBus.get("KEY_BAR_SCOLL_TOTAST").post(6);
                } else {
                    showTabToast();
                }
                WorldCupBean worldCupBean1 = WorldCupManager.getInstance().findByName(tabNames.get(position));
                // && binds tighter than ||, so the icon shows for the plain football tab (not an
                // event) or for any event of sport type 1.
                if ((tabCategory == 1 && worldCupBean1 == null) || worldCupBean1 != null && worldCupBean1.getSportType() == 1) {
                    scoreModelIcon.setVisibility(View.VISIBLE);
                } else {
                    scoreModelIcon.setVisibility(View.GONE);
                    scoreModelSelection.dismiss();
                }
                guideOverlay.setVisibility(View.GONE);

                // Posts with sportType as it stands before switchToTab below updates it for the
                // new page. Type 3 uses KEY_FAST_ATTENTION; every other type uses
                // KEY_MATCH_ATTENTION_EVENT.
                if (3 != sportType) {
                    LiveEventBus.get("KEY_MATCH_ATTENTION_EVENT", IntValue.class).post(new IntValue(sportType));
                } else {
                    LiveEventBus.get("KEY_FAST_ATTENTION").post(new IntValue(sportType));
                }
                //重新设置type
                switchToTab(position);
                String currentTab = tabNames.get(position);
                LiveScoreManager.setCurrentTab(currentTab);

                replayText.setVisibility(View.GONE);

                // Baseline: hidden when the filter's sport id is 4 or the page is an event tab,
                // otherwise shown. The per-tab branches below can override this.
                if (getSelectedSportId() == 4 || worldCupBean1 != null) {
                    filterButton.setVisibility(View.GONE);
                } else {
                    filterButton.setVisibility(View.VISIBLE);
                }
                filterButton.setImageResource(R.drawable.r95);

                if ("篮球".equals(currentTab)) {
                    if (!basketFilterHidden && !isCurrentTabEmpty())
                        filterButton.setVisibility(View.VISIBLE);
                    else
                        filterButton.setVisibility(View.GONE);
                } else if ("电竞".equals(currentTab)) {
                    filterButton.setVisibility(View.VISIBLE);
                    // The esports guide shows until tapped or for 10 seconds. Either way
                    // MATCH_ESPORT_GUIDE is set, so it does not appear again.
                    if (!MmkvUtils.getBoolean("MATCH_ESPORT_GUIDE")) {
                        guideOverlay.setVisibility(View.VISIBLE);
                        guideOverlay.postDelayed(this::hideGuide, 10000);
                    }
                } else if ("热门".equals(currentTab)) {
                    editButton.setVisibility(View.VISIBLE);
                    filterButton.setVisibility(View.VISIBLE);
                    filterButton.setImageResource(R.drawable.rl1);
                } else {
                    // Covers football, the other sports and event tabs. The filter shows only when
                    // it is not hidden and the list is not empty. Event tabs are excluded from
                    // showing it unless football sits at index 0.
                    replayText.setText("回查");
                    replayText.setBackgroundResource(R.drawable.wv);
                    replayText.setTextColor(
                            ResourceUtils.getColor(context,R.color.color_skin_txt));
                    if (!footballFilterHidden && !isCurrentTabEmpty()) {
                        if (worldCupBean1 == null || footballTabIndex == 0) {
                            filterButton.setVisibility(View.VISIBLE);
                        }
                    } else {
                        filterButton.setVisibility(View.GONE);
                    }

                }

            }

            private void hideGuide() {
                guideOverlay.setVisibility(View.GONE);
                MmkvUtils.putBoolean("MATCH_ESPORT_GUIDE", true);
            }
        });
        guideOverlay.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                guideOverlay.setVisibility(View.GONE);
                MmkvUtils.putBoolean("MATCH_ESPORT_GUIDE", true);
            }
        });
        // Tied to the view lifecycle owner, whereas the other observers here are tied to the
        // fragment itself.
        LiveEventBus.get("KEY_SCORE_FOOT_BASKET_TOAST").observe(getViewLifecycleOwner(), aBoolean ->
                onScoreFootBasketToast(aBoolean)

        );

    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.r33;
    }

    /**
     * Both keys start at the football key, so the first refreshScoreSubscription (page 0)
     * subscribes to football and basketball before the tabs are even built. Tracking is then
     * requested with an empty list, and the followed list only when logged in.
     */
    @Override
    protected void initData() {
        previousKey = currentKey = KeyManager.getInstance().getKey(1);
        refreshScoreSubscription();
        setupTabs();
        // 初始化数据
        footballVM.loadTracking(new ArrayList<>());
        if (UserManager.getUserInfo() != null) {
            followedVM.loadFollowedMatches(1, 1, -1, LoadType.TIMER_LOADING);
        }
        // Ignores null values and does nothing while the FOOTBALL_DATA_TRACKING preference is off.
        footballVM.allTracking.observe(this, new Observer<TeamDataTracking>() {
            @Override
            public void onChanged(TeamDataTracking teamDataTracking) {
                if (teamDataTracking == null)
                    return;
                if (footballVM.allTracking.getValue() == null)
                    return;
                if (!MmkvUtils.getBoolean("FOOTBALL_DATA_TRACKING", true)) {
                    return;
                }
                showTrackingData(teamDataTracking);

            }
        });

        // Followed tracking renders only while the followed chips are selected.
        footballVM.followedTracking.observe(this, new Observer<TeamDataTracking>() {
            @Override
            public void onChanged(TeamDataTracking teamDataTracking) {
                if (teamDataTracking == null)
                    return;
                if (dataType != 2)
                    return;
                showTrackingData(teamDataTracking);
            }
        });

        followedVM.followedMatches.observe(this, new LiveDataObserver<List<MatchScheduleListItemBean>>() {
            @Override
            public void onError(int errCode, String errMsg) {
                super.onError(errCode, errMsg);
            }

            @Override
            public void onSuccess(List<MatchScheduleListItemBean> matchScheduleListItemBeans) {
                if(matchScheduleListItemBeans==null){
                    return;
                }
                // The match ids of the followed matches become the request for followed tracking.
                List<Integer> attendIds = new ArrayList<>();
                for (int i = 0; i < matchScheduleListItemBeans.size(); i++) {
                    attendIds.add(matchScheduleListItemBeans.get(i).matchId);
                }

                // With no followed matches, tracking is not requested. While the followed view is
                // selected, the banner is cleared and the empty view shown.
                if (attendIds.size() > 0) {
                    footballVM.loadFollowedTracking(attendIds);
                } else if (dataType == 2) {
                    emptyView.setVisibility(View.VISIBLE);
                    dataBanner.setAdapter(new FlipperTextAdapter(new ArrayList<>(), getContext()));
                }
            }
        });
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        footballVM = getViewModel(FootballMatchOutsVM.class);
        followedVM = getViewModel(FollowedVM.class);
    }
    /**
     * Resolves the views and resets the shared sportType to football. It then pads the header by
     * the status bar height and builds the trends panel.
     */
    @Override
    protected void initView() {
        lifecycleHandler = new LifecycleHandler(this);
        headerLayout = findView(R.id.m29);
        viewPager = findView(R.id.bu);
        tabLayout = findView(R.id.m22);
        scoreModelSelection = findView(R.id.bvg);
        guideOverlay = findView(R.id.bvz);
        filterButton = findView(R.id.m21);
        replayText = findView(R.id.bvq);
        editButton = findView(R.id.bvn);
        scoreModelIcon = findView(R.id.bvu);
        sportType = 1;
        // Hidden when filtering is off globally, or when both the football and league filters are
        // off. For example, filter on, football off and league on leaves the button visible.
        footballFilterHidden = !MatchFeatureFlags.isFilterEnabled() || (!MatchFeatureFlags.isFootballFilterEnabled() && !MatchFeatureFlags.isLeagueFilterEnabled());
        filterButton.setVisibility(footballFilterHidden ? View.GONE : View.VISIBLE);
        scoreModelIcon.setVisibility(View.VISIBLE);
        headerLayout.setPadding(0, StatusBarHelper.getStatusBarHeight(context), 0, 0);
        initHomeViews();
    }

    @Override
    protected void onViewClick(View view) {

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 3004 is the login request from selectDataType. dataType is not changed here, so the
            // user selects the followed chips again to view them.
            if (requestCode == 3004) {
                followedVM.loadFollowedMatches(1, 1, -1, LoadType.TIMER_LOADING);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the RefreshManager singleton when this fragment is destroyed.
        RefreshManager.getInstance().release();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reposts the shadow state so the main tab bar matches this screen again when it
            // returns.
            LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean.class).post(shadowEnabled);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Re-checks the panel on each resume. On the football tab with tracking enabled it shows
        // the panel and redraws from the cached tracking that matches dataType; otherwise it hides
        // the panel.
        super.onResume();
        //切换含有看板逻辑
        if (isFootballTabSelected() && dataRecycler != null) {
            if (MmkvUtils.getBoolean("FOOTBALL_DATA_TRACKING", true)) {
                setDataPanelVisible(true);
                if (dataType == 1 && footballVM.allTracking.getValue() != null) {
                    showTrackingData(footballVM.allTracking.getValue());
                } else if (dataType == 2 && footballVM.followedTracking.getValue() != null) {
                    showTrackingData(footballVM.followedTracking.getValue());
                }
            } else {
                setDataPanelVisible(false);
            }
        } else {
            setDataPanelVisible(false);
        }
        HapticFeedback.INSTANCE.register(tabLayout);
    }

    @Override
    public void onVisibleChanged(boolean isVisibleToUser) {
        super.onVisibleChanged(isVisibleToUser);
        // Forwards visibility to RefreshManager each time it changes.
        RefreshManager.getInstance().setVisible(isVisibleToUser);
    }

    /**
     * Shows or hides the panel and its container together. The pager's bottom margin is 38dp while
     * they show and 0 otherwise, and the tab shadow is posted as the inverse.
     */
    private void setDataPanelVisible(boolean visible) {
        dataPanel.setVisibility(visible ? View.VISIBLE : View.GONE); // the 看球趋势 row above the container goes with it
        if (visible) {
            dataContainer.setVisibility(View.VISIBLE);
            ((RelativeLayout.LayoutParams) viewPager.getLayoutParams()).bottomMargin =
                    DensityUtils.dp2px(38);
        } else {
            dataContainer.setVisibility(View.GONE);
            ((RelativeLayout.LayoutParams) viewPager.getLayoutParams()).bottomMargin =
                    DensityUtils.dp2px(0);
        }
        shadowEnabled = !visible;
        LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean.class).post(shadowEnabled);
    }

    /**
     * Maps the tab name to a mode, key and sportType. "其他" borrows tennis or baseball from
     * previousSportCode. "热门" changes only sportType, and event tab names match no branch, leaving
     * the key and sportType as they were. previousKey is copied even when the bounds check then
     * returns.
     */
    private void switchToTab(int position) {
        previousKey = currentKey;
        if (tabNames.size() <= position)
            return;
        String currentTab = tabNames.get(position);
        if ("足球".equals(currentTab)) {
            ImMatchState.setCurrentMode(1);
            int stateType = 1;
            currentKey = KeyManager.getInstance().getKey(stateType);
            KeyManager.getInstance().setCurrentType(stateType);
            sportType = 1;
        } else if ("篮球".equals(currentTab)) {
            ImMatchState.setCurrentMode(2);
            int stateType = 2;
            currentKey =KeyManager.getInstance().getKey(stateType);
            KeyManager.getInstance().setCurrentType(stateType);
            sportType = 2;
        } else if ("电竞".equals(currentTab)) {
            ImMatchState.setCurrentMode(104);
            int stateType = 104;
            currentKey =KeyManager.getInstance().getKey(stateType);
            KeyManager.getInstance().setCurrentType(stateType);
            sportType = -2;
        } else if ("热门".equals(currentTab)) {
            sportType = -1;
        } else if ("网球".equals(currentTab) || ("其他".equals(currentTab) && previousSportCode == 5)) {
            ImMatchState.setCurrentMode(5);
            int stateType = 5;
            currentKey = KeyManager.getInstance().getKey(stateType);
            KeyManager.getInstance().setCurrentType(stateType);
            sportType = 5;
        } else if ("棒球".equals(currentTab) || ("其他".equals(currentTab) && previousSportCode == 3)) {
            ImMatchState.setCurrentMode(3);
            int stateType = 3;
            currentKey =KeyManager.getInstance().getKey(stateType);
            KeyManager.getInstance().setCurrentType(stateType);
            sportType = 3;
        }

        // The tab name is saved under CUR_HOME_TAB_NAME. A refresh-rate event is posted before the
        // subscriptions are rebuilt for the new key.
        MmkvUtils.putString("CUR_HOME_TAB_NAME", currentTab);
        LiveScoreManager.getInstance().setSportType(sportType);

        reportTabEvent(position);
        LiveEventBus.get("KEY_TimeToRefreshScoreData", RefreshRateEvent.class).post(new RefreshRateEvent());

        refreshScoreSubscription();
    }
    /**
     * Only the hot, football, basketball and esports tabs have a page name; any other tab passes
     * an empty string to TrackingHelper.
     */
    private void reportTabEvent(int position) {
        if (tabNames.size() <= position)
            return;
        String currentTab = tabNames.get(position);
        String currentTabPageName = "";
        if ("热门".equals(currentTab)) {
            currentTabPageName = "首页-赛事-热门";
        } else if ("足球".equals(currentTab)) {
            currentTabPageName = "首页-赛事-足球";
        } else if ("篮球".equals(currentTab)) {
            currentTabPageName = "首页-赛事-篮球";
        } else if ("电竞".equals(currentTab)) {
            currentTabPageName = "首页-赛事-电竞";
        }
        TrackingHelper.showHint(getContext(), currentTabPageName);
    }
    /**
     * Posts a MAIN_TOAST_TIP only when the current page has a non-empty league name.
     */
    private void showTabToast() {
        String msg = getCurrentLeagueName();
        if (!StringUtils.isEmpty(msg))
            LiveEventBus.get("MAIN_TOAST_TIP", String.class).post(msg);
    }
}
