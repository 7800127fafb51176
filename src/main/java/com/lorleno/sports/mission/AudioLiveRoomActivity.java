/*
 * Hosts a three-tab mission page: novice and daily mission lists in two MissionListFragment pages,
 * and a creator page in MissionAuthorFragment, all fed by one MissionVM. Picking a tab, or
 * loadData for the starting tab taken from the intent, asks the view model for that tab's data.
 * LiveData observers then route each result into its fragment, the earned-cash label or an error
 * page. A mission chosen in a list fragment is mapped by its type and subtype either to a
 * TaskIntegralEvent posted on the event bus or to a direct action, such as fetching an invite link
 * for the add-friend dialog or opening the wallet. The observers read their fragments from
 * pagerAdapter, so initViews, which builds it, has to run before initListeners.
 */
package com.lorleno.sports.mission;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.anchor.RandomAnchorInfo;
import com.lorleno.sports.baselib.entity.MainTab;
import com.lorleno.sports.baselib.entity.TaskIntegralEvent;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.utils.StringUtils;
import com.lorleno.sports.baselib.web.WebActivity;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshActivity;
import com.lorleno.sports.common.base.CommonFragmentStateAdapter;
import com.lorleno.sports.common.data.bean.MissionAuthorBean;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.widget.CommonTitleBar;

import app.core.prefs.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import w8.ColorRes;
import w8.DrawableRes;
import w8.IdRes;
import w8.LayoutRes;

import chat.LinkInfo;
import missiondata.MissionListResult;

import router.ArouterHelper;
import login.LoginChecker;
import toast.ToastUtils;

@Route(path = "/BASE/AudioLiveRoomActivity")
public class AudioLiveRoomActivity extends BaseRefreshActivity implements MissionSelectListener {

    private CommonTitleBar titleBar;
    private FrameLayout refreshView;
    private LinearLayout contentLayout;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private TextView earnedText;
    private CommonFragmentStateAdapter pagerAdapter;
    private List<Fragment> fragments;

    private PlaceholderView placeholderView;
    private MissionVM missionVM;
    private MissionAddFriendDialog addFriendDialog;

    /**
     * One-shot flag read from the isShowQRCode extra only when the page opens on tab 1;
     * handleInitialTask clears it on its first run, so the add-friend mission fires at most once
     * per activity.
     */
    private boolean showQRCode;

    /**
     * Index of the current tab, 0 to 2; parseIntent clamps the mediatype extra into this range,
     * initFragments opens on it and loadData reloads it.
     */
    private int mediaType = 0;

    @Override
    protected void initViews() {
        titleBar = findViewById(IdRes.mw);
        titleBar.setBackgroundColor(context.getResources().getColor(ColorRes.transparent));
        refreshView = findViewById(IdRes.m9);
        contentLayout = findViewById(IdRes.mb);
        earnedText = findViewById(IdRes.mi);
        tabLayout = (SlidingTabLayout) findView(IdRes.m1);
        viewPager = findViewById(IdRes.m2);
        placeholderView = findViewById(IdRes.mf);

        // Created once and reused; handleTaskAction checks isShowing on it so no second
        // invite-link request starts while it is open.
        addFriendDialog = new MissionAddFriendDialog(context);

        initFragments();
    }

    @Override
    protected void onViewClick(View view) {

    }

    /**
     * 任务回调
     */
    @Override
    public void onMissionSelected(missiondata.ResourceUtils item) {
        // Only unfinished missions trigger navigation: 3 of 3 done posts nothing, while 1 of 3
        // done goes on to postTaskIntegralEvent.
        if (item != null && item.getDoneCount() != item.getTotalCount()) {
            postTaskIntegralEvent(item);
        }
    }

    /**
     * Called from the daily-tab observer with that response's primary list. The flag is cleared
     * before the empty check, so even an empty first response uses up the one chance.
     */
    private void handleInitialTask(List<missiondata.ResourceUtils> missionList) {
        if (!showQRCode) {
            return;
        }
        showQRCode = false;

        if (missionList == null || missionList.isEmpty()) {
            return;
        }

        missiondata.ResourceUtils initialMission = null;
        for (missiondata.ResourceUtils mission : missionList) {
            if (mission == null) {
                continue;
            }

            String type = mission.getType();
            String subType = mission.getSubType();

            // Type 6 with subtype 15 is the pair that handleTaskAction turns into the add-friend
            // request, so the first such mission opens the invite dialog without a tap.
            if ("6".equals(type) && "15".equals(subType)) {
                initialMission = mission;
                break;
            }
        }

        if (initialMission != null) {
            postTaskIntegralEvent(initialMission);
        }
    }

    /**
     * Maps a mission's type to a tab-switch event: 1, 2 and 4 name the match, info and community
     * tabs, 3 is resolved by buildTaskEvent and 6 by handleTaskAction. Type 5 and unknown types
     * leave event null. Types 3 and 6 may also return null after starting a request, and a null
     * event posts nothing. Type must be non-null, since equals is called on it.
     */
    private void postTaskIntegralEvent(missiondata.ResourceUtils mission) {
        String type = mission.getType();
        String subType = mission.getSubType();
        String localJump = mission.getLocalJump();

        TaskIntegralEvent event = null;

        if (type.equals("1")) {
            event = new TaskIntegralEvent(MainTab.MATCH.getName());
        } else if (type.equals("2")) {
            event = new TaskIntegralEvent(MainTab.INFO.getName());
        } else if (type.equals("3")) {
            event = buildTaskEvent(subType, localJump);
        } else if (type.equals("4")) {
            event = new TaskIntegralEvent(MainTab.COMMU.getName());
        } else if (type.equals("5")) {


        } else if (type.equals("6")) {
            event = handleTaskAction(subType);
        }

        if (event != null) {
            LiveEventBus.get("KEY_TASK_INTEGRAL_EVENT",
                    TaskIntegralEvent.class).post(event);
        }
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, AudioLiveRoomActivity.class);

        context.startActivity(intent);
    }

    /**
     * The second parameter receives the mission's localJump value. Its "1" branch and the other
     * branch differ only in which subtypes request an anchor guide (3, 4, 7 versus 3, 7, 8, 14);
     * those return null because the result arrives later through the randomAnchorInfo observer.
     * Subtype 16 picks a random tab, and any other subtype falls through to the live tab.
     */
    private TaskIntegralEvent buildTaskEvent(String subType, String isForeign) {

        if (isForeign.equals("1")) {

            if (subType.equals("3")
                    || subType.equals("4")
                    || subType.equals("7")) {

                missionVM.requestAnchorGuide(this);
                return null;
            } else if (subType.equals("16")) {

                // nextInt(3) yields 0, 1 or 2, so one of the three branches below always returns
                // and the subtype-16 path never reaches the live-tab fallback.
                int random = new Random().nextInt(3);
//                0-比赛，1-资讯，2-社区
                if (random == 1) {
                    return new TaskIntegralEvent(MainTab.INFO.getName());
                } else if (random == 2) {
                    return new TaskIntegralEvent(MainTab.COMMU.getName());
                } else if (random == 0) {
                    return new TaskIntegralEvent(MainTab.MATCH.getName());
                }
            }
        } else {

            if (subType.equals("3")
                    || subType.equals("7")
                    || subType.equals("8")
                    || subType.equals("14")) {

                missionVM.requestAnchorGuide(this);
                return null;

            } else if (subType.equals("16")) {

                int random = new Random().nextInt(3);
//                0-比赛，1-资讯，2-社区
                if (random == 1) {
                    return new TaskIntegralEvent(MainTab.INFO.getName());
                } else if (random == 2) {
                    return new TaskIntegralEvent(MainTab.COMMU.getName());
                } else if (random == 0) {
                    return new TaskIntegralEvent(MainTab.MATCH.getName());
                }
            }
        }

        return new TaskIntegralEvent(MainTab.LIVE.getName());
    }

    /**
     * Always returns null. Subtype 15 asks the server for an invite link, passing 9 and the user
     * id, and the missionAddFriendResult observer shows addFriendDialog when it arrives. Subtype 5
     * opens the wallet and closes this page; other subtypes do nothing.
     */
    private TaskIntegralEvent handleTaskAction(String subType) {
        if (subType.equals("15")) {

            // Skipping while the dialog is visible avoids a duplicate request and a second show
            // call.
            if (addFriendDialog.isShowing()) {
                return null;
            }
            missionVM.requestMissionAddFriend(9, UserManager.getUserId() + "", this);

        } else if (subType.equals("5")) {

            ArouterHelper.getInstance().build("/USER/WalletActivity")
                    .navigation(context);
            finish();
        }

        return null;
    }

    private void onTitleBarAction(View v, int action, String extra) {
        // action 2 closes the page
        if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
            finish();
        }
    }

    /**
     * Tab 0 requests mission list 1, tab 1 list 2 and tab 2 the current user's creator missions;
     * each shows the loading view, which the matching observer hides. Positions outside 0 to 2 do
     * nothing.
     */
    private void loadTabData(int position) {
        switch (position) {
            case 0:
                showLoading();
                missionVM.requestMissionList(1, this);
                break;
            case 1:
                showLoading();
                missionVM.requestMissionList(2, this);
                break;
            case 2:
                showLoading();
                String userid = UserManager.getUserId() + "";
                missionVM.requestAuthorMissions(userid, this);
                break;
        }
    }

    /**
     * Writes the label only while it is blank or "0", so the first amount written stays and later
     * responses from either list tab leave it unchanged. The amount is parsed and divided by 100
     * before formatting: "1250" becomes 12.5.
     */
    private void showEarnedAmount(String amount) {
        if (TextUtils.isEmpty(earnedText.getText())
                || earnedText.getText().equals("0")) {
            String score = StringUtils.formatNumber(NumberUtils.toNumber(amount) / 100.0F + "");
            String str = "已获得" + score + "现金";
            earnedText.setText(str);
        }
    }

    /**
     * Page order here fixes the indexes used everywhere else: 0 and 1 are MissionListFragment, 2
     * is MissionAuthorFragment, matching loadTabData and the casts in initListeners. Only the two
     * list pages get this activity as their mission listener.
     */
    private void initFragments() {
        fragments = new ArrayList<>();

        MissionListFragment primaryFragment = new MissionListFragment();
        primaryFragment.setGoToListener(this);
        fragments.add(primaryFragment);
        MissionListFragment fragment2 = new MissionListFragment();
        fragment2.setGoToListener(this);
        fragments.add(fragment2);
        MissionAuthorFragment fragment3 = new MissionAuthorFragment();
        fragments.add(fragment3);

        final List<String> titles = new ArrayList<>();
        titles.add("新手任务");
        titles.add("每日任务");
        titles.add("创作者");

        pagerAdapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(mediaType);
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
        // The page-change listener is attached later in initListeners, so this initial selection
        // does not call loadTabData; loadData loads the starting tab instead.
        tabLayout.onPageSelected(mediaType);
    }

    /**
     * Takes a 1-based tab number: refreshFragment(1) shows the empty view on page 0 and
     * refreshFragment(2) on page 1. Only those two values reach a MissionListFragment, since page
     * 2 is a MissionAuthorFragment.
     */
    private void refreshFragment(int position) {
        MissionListFragment fragment2 = (MissionListFragment) (pagerAdapter.getItem(position - 1));
        fragment2.showEmptyView();
    }

    /**
     * Used when a list response carries no data at all; the placeholder's retry listener calls
     * loadData to fetch the current tab again.
     */
    private void showNetworkError() {
        contentLayout.setVisibility(View.GONE);
        showErrorPage("网络出了小差，连接失败~");

        if (titleBar.getLeftImageButton() != null) {
            titleBar.getLeftImageButton().setImageResource(DrawableRes.j);
        }
    }

    @Override
    protected void initListeners() {

        // Link type "1" is handed to ResourceUtils.openLink; any other type opens in the in-app
        // WebActivity with the online-support title.
        missionVM.echatUrl.observe(this, result -> {
            hideLoading();

            if (result.isSuccess()) {
                LinkInfo linkInfo = result.getData();
                String linkType = linkInfo.getType();
                if (linkType.equals("1")) {
                    ResourceUtils.openLink(linkInfo.getUrl());
                } else {
                    WebActivity.launchWebActivity(getActivityContext(), linkInfo.getUrl(),
                            "在线客服", true, false, 1);
                }
            } else {
                ToastUtils.showToast(result.getMessage());
            }
        });

        // A true value with a logged-in user opens the user's own page with type 0 and finishes
        // this one; false values and logged-out users are ignored.
        LiveEventBus.get("REFRESH_MISSION_AUTHOR_LIST", Boolean.class).observe(this, aBoolean -> {

            if (aBoolean) {

                if (!LoginChecker.isLoggedIn()) {
                    return;
                }

                ArouterHelper.getInstance().build("/USER/UMyMesActivity")
                        .withString("userId", String.valueOf(UserManager.getUserId()))
                        .withInt("type", 0)
                        .navigation(this, 0);
                finish();
            }
        });

        placeholderView.setPageErrorRetryListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                AudioLiveRoomActivity.this.loadData();
            }
        });

        titleBar.setListener((v, action, extra) -> AudioLiveRoomActivity.this
                .onTitleBarAction(v, action, extra));

        // Keeps its own timestamp, so a tap within 1000 ms of the last accepted tap is dropped;
        // the first tap always passes because lastTime starts at 0.
        refreshView.setOnClickListener(new View.OnClickListener() {
            private long lastTime = 0L;

            @Override
            public void onClick(View v) {
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastTime < 1000L) {
                    return;
                }
                lastTime = currentTime;

                showLoading();
                missionVM.requestEchatUrl(AudioLiveRoomActivity.this);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Recording the tab lets loadData and the error-page retry reload the tab now
                // shown.
                mediaType = position;
                loadTabData(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Each list observer is tied to its fragment's lifecycle rather than the activity's, so
        // results go to that page only while its lifecycle is active.
        MissionListFragment primaryFragment = (MissionListFragment) pagerAdapter.getItem(0);
        missionVM.primaryMissions.observe(primaryFragment, result -> {
            finishRefresh();
            hideLoading();

            boolean hasData = result != null && result.getData() != null;
            // Content means at least one of the primary or secondary lists is non-empty; a
            // response with data but two empty lists counts as empty.
            boolean hasContent = hasData
                    && ((result.getData().getPrimary() != null && !result.getData().getPrimary().isEmpty())
                    || (result.getData().getSecondary() != null && !result.getData().getSecondary().isEmpty()));

            contentLayout.setVisibility(View.VISIBLE);

            if (hasContent) {
                primaryFragment.showDataLayout();

                if (titleBar.getLeftImageButton() != null) {
                    titleBar.getLeftImageButton().setImageResource(DrawableRes.r4);
                }

                MissionListResult missionData = result.getData();
                List<missiondata.ResourceUtils> tasks = result.getData().getPrimary();
                boolean hasNovice = tasks != null && !tasks.isEmpty();

                primaryFragment.setPrimaryMissions(hasNovice, tasks);

                List<missiondata.ResourceUtils> dailyTasks = result.getData().getSecondary();
                boolean hasDaily = dailyTasks != null && !dailyTasks.isEmpty();

                primaryFragment.setSecondaryMissions(hasDaily, missionData.getSecondary());
            } else {
                // If the page already shows daily items, an empty response keeps them and returns
                // before the earned label is touched.
                if (primaryFragment.hasSecondaryItems()) {
                    return;
                }

                // Data with empty lists shows the page's own empty view; no data at all hides the
                // whole content behind the network error page.
                if (hasData) {
                    refreshFragment(1);
                } else {
                    showNetworkError();
                }
            }

            showEarnedAmount(hasData ? result.getData().getEarnedAmount() : "0");
        });

        MissionListFragment fragment2 = (MissionListFragment) pagerAdapter.getItem(1);
        missionVM.secondaryMissions.observe(fragment2, result -> {
            finishRefresh();
            hideLoading();

            boolean hasData = result != null && result.getData() != null;
            boolean hasContent = hasData
                    && ((result.getData().getPrimary() != null && !result.getData().getPrimary().isEmpty())
                    || (result.getData().getSecondary() != null && !result.getData().getSecondary().isEmpty()));

            contentLayout.setVisibility(View.VISIBLE);

            if (hasContent) {
                MissionListFragment firstFragment = (MissionListFragment)
                        pagerAdapter.getItem(0);
                fragment2.showDataLayout();

                if (titleBar.getLeftImageButton() != null) {
                    titleBar.getLeftImageButton().setImageResource(DrawableRes.r4);
                }

                MissionListResult missionData = result.getData();
                List<missiondata.ResourceUtils> newbieTasks = missionData.getPrimary();
                boolean hasNewbie = newbieTasks != null && !newbieTasks.isEmpty();

                fragment2.setPrimaryMissions(hasNewbie, newbieTasks);

                // Only the daily tab's response drives the one-shot add-friend mission, matching
                // parseIntent, which sets the flag only for tab 1.
                handleInitialTask(newbieTasks);

                List<missiondata.ResourceUtils> dailyTasks = missionData.getSecondary();
                boolean hasDaily = dailyTasks != null && !dailyTasks.isEmpty();

                fragment2.setSecondaryMissions(hasDaily, dailyTasks);
            } else {
                if (fragment2.hasSecondaryItems()) {
                    return;
                }

                if (hasData) {
                    refreshFragment(2);
                } else {
                    showNetworkError();
                }
            }

            showEarnedAmount(hasData ? result.getData().getEarnedAmount() : "0");
        });

        MissionAuthorFragment authorFragment = (MissionAuthorFragment) pagerAdapter.getItem(2);
        missionVM.authorMissions.observe(authorFragment, result -> {
            hideLoading();

            // Passes the list straight to setAuthors; a null list there hides the header view and
            // shows the empty state.
            List<MissionAuthorBean> authors = result.getData();

            authorFragment.setAuthors(authors);
        });

        missionVM.missionAddFriendResult.observe(this, result -> {

            if (result != null && result.getData() != null) {

                // On the first show the dialog's onCreate posts its QR drawing, which runs after
                // this callback returns and so reads the URL set on the next line.
                addFriendDialog.show();
                addFriendDialog.setShareUrl(result.getData().getUrl());
            }
        });

        missionVM.randomAnchorInfo.observe(this, result -> {

            if (result != null && result.isSuccess()) {

                RandomAnchorInfo randomAnchorInfo = result.getData();

                // Skipped once the page is finishing, for example after the wallet branch of
                // handleTaskAction has called finish.
                if (randomAnchorInfo != null && !isFinishing()) {
                    LiveEventBus.get("KEY_MISSION_EVENT", String.class)
                            .post(randomAnchorInfo.getAnchorId());
                }
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(ColorRes.transparent)
                .titleBar(getImmersionTarget())
                .init();
    }

    @Override
    protected void parseIntent() {
        super.parseIntent();

        if (getIntent() != null) {
            // Out-of-range values fall back to the first tab: "3" or "-1" gives 0. The QR flag is
            // read only when the page opens on tab 1.
            mediaType = NumberUtils.toInt(getIntent().getStringExtra("mediatype"));
            if (mediaType > 2 || mediaType < 0) {
                mediaType = 0;
            }
            if (mediaType == 1) {
                showQRCode = getIntent().getBooleanExtra("isShowQRCode", false);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.mg;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void loadData() {
        loadTabData(mediaType);
    }

    @Override
    public void initViewModel() {
        missionVM = getViewModel(MissionVM.class);
    }
}
