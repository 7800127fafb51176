/*
 * Shows one esports team's detail page: a collapsible header with the team's logo, name, ranks,
 * country and founding date, and three fragment tabs below it. The league and sport ids come in
 * through the launching Intent. They feed the tab fragments and the team data request. The
 * request's result fills the header and the shared infoList rows. The follow icon sends a follow
 * or unfollow through CommonMatchVM and flips the local isFollow when the reply succeeds. If the
 * user is logged out, the request is held until a login-success event arrives. App-bar collapse
 * and expand, plus the current skin, decide colors, icons and backgrounds.
 */
package com.lorleno.sports.qmty3.ui.activity;

import app.network.AppConfig;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import dialog.DialogHelper;

import app.skin.SkinManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.CompetetionDataBean;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.data.MatchEnum;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.vm.CommonMatchVM;
import com.lorleno.sports.common.widget.viewpager.NoScrollViewPager;
import com.lorleno.sports.qmty3.base.BaseESportsActivity;
import com.lorleno.sports.qmty3.model.CompetetionTeamInfoBean;
import com.lorleno.sports.qmty3.ui.adapter.CommonVpStateAdapter;
import com.lorleno.sports.qmty3.ui.fragment.CompetetionTeamDataFragment;
import com.lorleno.sports.qmty3.ui.fragment.CompetetionTeamInfoFragment;
import com.lorleno.sports.qmty3.ui.fragment.CompetetionTeamMatchFragment;
import com.lorleno.sports.qmty3.vm.CompetitionTeamVM;

import app.core.prefs.DateFormatter;
import app.core.prefs.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import res.ColorIds;
import res.DrawableIds;
import res.ViewIds;
import res.LayoutIds;

import skin.SkinResources;

import app.common.HapticFeedback;

import appbar.AppBarStateChangeListener;

import toast.ToastUtils;

/**
 * 电子竞技战队数据详情页。
 */
@Route(path = "/E_MATCH/TEAM_DATA_DETAIL_ACTIVITY")
public class WaActivity extends BaseESportsActivity {

    private NoScrollViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private ImageView backIcon;
    private ImageView logoImage;
    private ImageView collapsedLogo;
    private TextView nameText;
    private TextView worldRankText;
    private TextView tournamentRankText;
    private TextView countryText;
    private TextView establishDateText;
    private ImageView followIcon;
    private FrameLayout headerLayout;
    private FrameLayout titleBarLayout;
    private FrameLayout bottomLayout;
    private AppBarLayout appBarLayout;

    private CompetitionTeamVM teamViewModel;
    private CommonMatchVM matchViewModel;

    private CompetetionDataBean teamData;          // 当前战队数据
    /**
     * Read from the Intent; it chooses the header and bottom artwork and is passed to every
     * request and fragment.
     */
    private int sportId;
    private int leagueId;
    /**
     * One list instance for the page's whole life: it is handed to the info fragment at creation
     * and later cleared and refilled in place, never reassigned.
     */
    private List<CompetetionTeamInfoBean> infoList = new ArrayList<>();
    /**
     * Set when a logged-out user taps follow, so the request can be sent once a login succeeds.
     */
    private boolean pendingFollow = false;

    /**
     * 启动该页面。
     * @param activity   当前页面 Activity
     * @param leagueId   赛事 ID
     * @param sportId    体育 ID
     */
    public static void start(Activity activity, int leagueId, int sportId) {
        Intent intent = new Intent(activity, WaActivity.class);
        // These keys must match the ones initParams reads; a missing extra is read back as 0.
        intent.putExtra("leagueId", leagueId);
        intent.putExtra("sportId", sportId);
        activity.startActivity(intent);
    }

    @Override
    protected void initParams() {
        leagueId = getIntent().getIntExtra("leagueId", 0);
        sportId = getIntent().getIntExtra("sportId", 0);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_team_data_detail;
    }

    @Override
    protected void initViewModel() {
        teamViewModel = getViewModel(CompetitionTeamVM.class);
        matchViewModel = getViewModel(CommonMatchVM.class);
    }

    @Override
    protected void findViews() {
        viewPager = findViewById(ViewIds.view_pager);
        tabLayout = findViewById(ViewIds.tab_layout);
        backIcon = findViewById(ViewIds.iv_back);
        logoImage = findViewById(ViewIds.iv_logo);
        collapsedLogo = findViewById(ViewIds.iv_collapsed_logo);
        nameText = findViewById(ViewIds.tv_name);
        worldRankText = findViewById(ViewIds.tv_world_rank);
        tournamentRankText = findViewById(ViewIds.tv_tournament_rank);
        countryText = findViewById(ViewIds.tv_country);
        establishDateText = findViewById(ViewIds.tv_establish_date);
        followIcon = findViewById(ViewIds.iv_follow);
        headerLayout = findViewById(ViewIds.fl_header);
        titleBarLayout = findViewById(ViewIds.fl_title_bar);
        bottomLayout = findViewById(ViewIds.fl_bottom);
        appBarLayout = findViewById(ViewIds.app_bar_layout);

        // initViewPager reads leagueId and sportId, so initParams must already have run.
        initViewPager();
    }

    private void initViewPager() {
        String[] tabs = {"数据", "比赛", "资料"};
        List<Fragment> fragments = new ArrayList<>();
        CompetetionTeamDataFragment dataFragment = CompetetionTeamDataFragment.newInstance(leagueId, sportId);
        CompetetionTeamMatchFragment matchFragment = CompetetionTeamMatchFragment.newInstance(leagueId, sportId);
        // Gets infoList while it is still empty; bindTeamData fills the same instance later.
        CompetetionTeamInfoFragment infoFragment = CompetetionTeamInfoFragment.newInstance(leagueId, sportId, infoList);
        fragments.add(dataFragment);
        fragments.add(matchFragment);
        fragments.add(infoFragment);
        CommonVpStateAdapter adapter = new CommonVpStateAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // A limit of 3 with three pages keeps every tab's fragment alive at once.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager, tabs);
        viewPager.setScroll(false);
        tabLayout.setSnapOnTabClick(true);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Vibrates on every page selection, whether it comes from a tab tap or from code.
                HapticFeedback.INSTANCE.vibrate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void setListeners() {
        backIcon.setOnClickListener(this::onBackClick);
        followIcon.setOnClickListener(this::onFollowClick);
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.COLLAPSED) {
                    collapsedLogo.setVisibility(View.VISIBLE);
                    nameText.setTextColor(SkinResources.getInstance().getColor(ColorIds.skin_505B71_CCFFFFFF));
                    // The dark back arrow is set first, and the default skin then swaps it for the
                    // white one, so only non-default skins keep the dark arrow when collapsed.
                    backIcon.setImageResource(DrawableIds.ic_back_dark);
                    if (SkinManager.getInstance().isDefaultSkin()) {
                        backIcon.setImageResource(DrawableIds.ic_back_white);
                    }
                    titleBarLayout.setBackgroundColor(SkinResources.getColor(getContext(), ColorIds.skin_ffffff_181920));
                    bottomLayout.setBackgroundColor(SkinResources.getColor(getContext(), ColorIds.skin_ffffff_181920));

                    // Resource 0 clears the expanded-state tab background so the solid bottom
                    // color shows through.
                    tabLayout.setBackgroundResource(0);
                    tabLayout.setTextSelectColor(com.lorleno.sports.baselib.utils.ResourceUtils.getColor(ColorIds.color_67B6FF));
                    tabLayout.setTextUnselectColor(SkinResources.getColor(getContext(), ColorIds.skin_505b71_696E82));
                    tabLayout.setIndicatorColor(tabLayout.getTextSelectColor());
                } else {
                    collapsedLogo.setVisibility(View.GONE);
                    nameText.setTextColor(com.lorleno.sports.baselib.utils.ResourceUtils.getColor(ColorIds.color_white));
                    // Color 0 is fully transparent, letting the header artwork show behind the
                    // title bar.
                    titleBarLayout.setBackgroundColor(0);
                    backIcon.setImageResource(DrawableIds.ic_back_white);

                    tabLayout.setBackgroundResource(DrawableIds.bg_tab_expanded);
                    // The collapsed branch painted bottomLayout a solid color, so the sport
                    // artwork must be set again when expanding.
                    applySportBackground();

                    tabLayout.setTextSelectColor(Color.parseColor("#ffffff"));
                    tabLayout.setTextUnselectColor(Color.parseColor("#99FFFFFF"));
                    tabLayout.setIndicatorColor(tabLayout.getTextSelectColor());
                }
            }
        });
    }

    @Override
    protected void initStatusBar() {
        // The default skin gets light status bar text; any other skin gets dark text. The two
        // chains differ only in that flag.
        if(SkinManager.getInstance().isDefaultSkin()){
            ImmersionBar.with(this).statusBarDarkFont(false)
                    .fitsSystemWindows(false)
                    .statusBarColor(ColorIds.transparent)
                    .navigationBarColor(ColorIds.white)
                    .navigationBarDarkIcon(true)
                    .init();
        }else{
            ImmersionBar.with(this).statusBarDarkFont(true)
                    .fitsSystemWindows(false)
                    .statusBarColor(ColorIds.transparent)
                    .navigationBarColor(ColorIds.white)
                    .navigationBarDarkIcon(true)
                    .init();
        }
        ImmersionBar.setTitleBar(this, headerLayout, titleBarLayout); // both stand below the status bar, the title bar collapsed too
        ((View) titleBarLayout.getParent()).setMinimumHeight(titleBarLayout.getLayoutParams().height);
    }

    @Override
    protected void loadData() {
        // 初始化应用背景
        applySportBackground();
        // 请求数据
        teamViewModel.loadCompetitionData(sportId, leagueId, -1, 1);
    }

    @Override
    protected void observeViewModel() {
        teamViewModel.data.observe(this, new LiveDataObserver<CompetetionDataBean>() {
            @Override
            public void onFailure(int code, @Nullable String msg) {
                // A load failure goes only to the base observer; no toast is shown here, unlike a
                // failed follow.
                super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(CompetetionDataBean data) {
                // A null payload is ignored, so teamData keeps its earlier value, and while it
                // stays null follow taps do nothing.
                if (data == null) {
                    return;
                }
                teamData = data;
                bindTeamData(data);
            }
        });

        matchViewModel.statusResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onFailure(int code, @Nullable String msg) {
                super.onFailure(code, msg);
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(String data) {
                // Flips 0 and 1: a team at isFollow 0 becomes 1 ("followed"), and 1 becomes 0.
                // teamData is non-null here because fetchStatus is only called once teamData is
                // set.
                teamData.isFollow = Math.abs(1 - teamData.isFollow);
                ToastUtils.show(teamData.isFollow == 1 ? "关注成功" : "取消关注成功");
                followIcon.setImageResource(teamData.isFollow == 0 ? DrawableIds.ic_unfollowed : DrawableIds.ic_followed);
            }
        });
    }

    @Override
    protected void observeLoginEvent() {
        LiveEventBus.get("KEY_UserLoginSuccess")
                .observe(this, userInfo -> onLoginSuccess(true));
    }

    private void onLoginSuccess(Boolean isSuccess) {
        // Waits 800 ms after the login event before sending any held follow request.
        viewPager.postDelayed(this::submitPendingFollow, 800L);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onFollowClick(View view) {
        if (teamData == null) {
            return;
        }
        // A logged-out tap opens the login dialog and sets the flag. The request is sent later
        // from submitPendingFollow.
        if (!UserManager.isLoggedIn()) {
            DialogHelper.showLogin(getActivity());
            pendingFollow = true;
            return;
        }
        // The third argument is true when the team is currently unfollowed. For example, isFollow
        // 0 passes true, asking to follow.
        matchViewModel.fetchStatus(NumberUtils.toInt(teamData.id), sportId, teamData.isFollow == 0);
    }

    private void submitPendingFollow() {
        // Sends at most once per held tap: the flag is cleared only after sending. If teamData is
        // still null, the flag stays set for a later login.
        if (pendingFollow && teamData != null) {
            matchViewModel.fetchStatus(NumberUtils.toInt(teamData.id), sportId, teamData.isFollow == 0);
            pendingFollow = false;
        }
    }

    private void bindTeamData(CompetetionDataBean teamData) {
        nameText.setText(teamData.getCompetetionTeamName());
        ImageLoader.load(this, teamData.logoUrl, logoImage);
        ImageLoader.load(this, teamData.logoUrl, collapsedLogo);
        // A rank of 0 shows "-", while for example 12 shows "12".
        worldRankText.setText(teamData.worldRank == 0 ? "-" : teamData.worldRank + "");
        tournamentRankText.setText(teamData.tournamentRank == 0 ? "-" : teamData.tournamentRank + "");
        countryText.setText(TextUtils.isEmpty(teamData.countryName) ? "-" : teamData.countryName);
        // Parses the raw date string and reformats it as year-month-day; an empty string shows
        // "-".
        establishDateText.setText(TextUtils.isEmpty(teamData.establishDate) ? "-" : DateFormatter.formatDate(DateFormatter.parseDate(teamData.establishDate), "yyyy-MM-dd"));
        followIcon.setImageResource(teamData.isFollow == 0 ? DrawableIds.ic_unfollowed : DrawableIds.ic_followed);

        // Clearing first keeps a repeat load from duplicating rows. The list always ends up with
        // four rows in this order: full name, region, player age, total earnings.
        infoList.clear();
        CompetetionTeamInfoBean team = new CompetetionTeamInfoBean();
        team.leftText = "全称";
        team.leftDrawable = DrawableIds.ic_info_full_name;
        // The full-name row also carries the logo URL in middleText, alongside the name in
        // rightText.
        team.middleText = teamData.logoUrl;
        team.rightText = teamData.getCompetetionTeamName();
        infoList.add(team);

        CompetetionTeamInfoBean area = new CompetetionTeamInfoBean();
        area.leftText = "赛区";
        area.leftDrawable = DrawableIds.ic_info_region;
        area.rightText = TextUtils.isEmpty(teamData.region) ? "-" : teamData.region;
        infoList.add(area);

        CompetetionTeamInfoBean age = new CompetetionTeamInfoBean();
        age.leftText = "选手年龄";
        age.leftDrawable = DrawableIds.ic_info_player_age;
        age.rightText = TextUtils.isEmpty(teamData.playerAge) ? "-" : teamData.playerAge;
        infoList.add(age);

        CompetetionTeamInfoBean money = new CompetetionTeamInfoBean();
        money.leftText = "总" + AppConfig.EARNINGS_LABEL;
        money.leftDrawable = DrawableIds.ic_info_total_earnings;
        money.rightText = TextUtils.isEmpty(teamData.totalEarnings) ? "-" : teamData.totalEarnings;
        infoList.add(money);
    }

    private void applySportBackground() {
        // A sportId that matches none of the four codes, including the default 0, leaves the
        // layout's existing backgrounds in place.
        if (sportId == MatchEnum.DOTA.code) {
            headerLayout.setBackgroundResource(DrawableIds.bg_dota_header);
            bottomLayout.setBackgroundResource(DrawableIds.bg_dota_bottom);
        } else if (sportId == MatchEnum.CS.code) {
            headerLayout.setBackgroundResource(DrawableIds.bg_cs_header);
            bottomLayout.setBackgroundResource(DrawableIds.bg_cs_bottom);
        } else if (sportId == MatchEnum.LOL.code) {
            headerLayout.setBackgroundResource(DrawableIds.bg_lol_header);
            bottomLayout.setBackgroundResource(DrawableIds.bg_lol_bottom);
        } else if (sportId == MatchEnum.KOG.code) {
            headerLayout.setBackgroundResource(DrawableIds.bg_kog_header);
            bottomLayout.setBackgroundResource(DrawableIds.bg_kog_bottom);
        }
    }
}
