/*
 * Shows one league's detail page. It reads the league, season, sport type and start tab from the
 * intent, asks MatchLibDetailVM for the league info and the season list, and builds the tab pager
 * only once a season has been resolved. The header fades as the app bar collapses, and the follow
 * button calls the view model. Its result observers flip the local follow flag and broadcast a
 * LiveEventBus event. A season picked in the dialog replaces seasonId and is posted on the bus
 * rather than rebuilding the tabs, so pages that need the season react to that event.
 */
package com.lorleno.sports.qmty.ui.j.activity;

import color.ColorUtils;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.base.utils.launcher.entity.MatchLibDetailParams;
import com.lorleno.sports.baselib.api.data.AttentionResultBean;
import com.lorleno.sports.baselib.api.data.LeagueAttentionEvent;
import com.lorleno.sports.baselib.api.data.LeagueInfo;
import com.lorleno.sports.baselib.api.data.MatchLibSeason;
import com.lorleno.sports.baselib.api.data.TabTypeIndex;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshActivity;
import com.lorleno.sports.common.base.CommonFragmentStateAdapter;
import com.lorleno.sports.qmty.ui.j.fragment.MatchLibBasketRankingFragment;
import com.lorleno.sports.qmty.ui.j.fragment.MatchLibBasketballBestFragment;
import com.lorleno.sports.qmty.ui.j.fragment.MatchLibDataFragment;
import com.lorleno.sports.qmty.ui.j.fragment.MatchLibFootballBestFragment;
import com.lorleno.sports.qmty.ui.j.fragment.MatchLibInfoBasketballNewFragment;
import com.lorleno.sports.qmty.ui.j.fragment.MatchLibInfoFootballFragmentNew;
import com.lorleno.sports.qmty.ui.j.fragment.MatchLibIntegralFragmentNew;
import com.lorleno.sports.qmty.ui.j.fragment.MatchLibRankFragment;
import com.lorleno.sports.qmty.ui.j.fragment.MatchLibScheduleFragment;
import com.lorleno.sports.qmty.ui.j.presenter.MatchLibDetailVM;
import com.lorleno.sports.qmty.ui.match.dialog.SeasonSelectDialog;

import app.core.prefs.ImageLoader;
import app.core.prefs.MmkvUtils;

import app.skin.SkinManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import resource.Resource;

import app.common.HapticFeedback;

import res.ColorRes;
import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;

/**
 * ARouter route path; callers open this screen by this path and pass a MatchLibDetailParams under
 * the "params" extra.
 */
@Route(path = "/SCORE/SmallWindowPlayActivity")
public class SmallWindowPlayActivity extends BaseRefreshActivity {


    public ViewPager viewPager;
    private SlidingTabLayout tabLayout;                // 标签控件
    private List<MatchLibSeason> seasons = new ArrayList<>();
    private MatchLibSeason selectedSeason = null;
    private ImageView backButton;                      // 返回按钮
    private LinearLayout seasonSelectLayout;
    private LinearLayout followLayout;
    private RelativeLayout headerBackground;
    private ImageView followIcon;
    private LinearLayout collapsedTitleLayout;
    public TextView seasonNameView;
    private PlaceholderView placeholderView;
    public TextView followText;
    private ImageView logoView, logoViewSecondary;
    public TextView cnNameView;
    public TextView titleView;
    public TextView enNameView;
    public TextView teamNumView;
    public TextView playerNumView;
    public TextView valueView;
    private ImageView sportIcon;
    private FrameLayout leagueBackground;
    /**
     * Start page from the extras, applied in setupTabs after the adapter is set.
     */
    private int tabIndex = 0;
    /**
     * Any value other than 1 or 2 (including the default 0 when no params arrive) yields no tabs
     * in setupTabs and the non-basketball icon.
     */
    private int sportType = 0; // 1：足球；2：篮球
    /**
     * Starts from the extras, is replaced by the resolved season when the list loads, and changes
     * again on each dialog choice; getSeasonId exposes the current value.
     */
    private String seasonId = "";
    private String leagueId = "";
    /**
     * Null until a successful league-info load; follow clicks are ignored and retry reloads it
     * while it stays null.
     */
    private LeagueInfo leagueInfo;
    private AppBarLayout appBarLayout;
    private MatchLibDetailVM viewModel;


    /**
     * Builds parallel title and fragment lists: six pages for football, four for basketball, with
     * the schedule page at index 1 in both. It runs on every successful season load, so a reload
     * replaces the whole adapter.
     */
    private void setupTabs() {
        List<String> tabTitles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        if (sportType == 1) {
            tabTitles.add("");
            fragments.add(MatchLibInfoFootballFragmentNew.newInstance(seasonId));//资料库-足球
            tabTitles.add("");
            fragments.add(MatchLibScheduleFragment.newInstance(leagueId, sportType));//赛程
            tabTitles.add("");
            fragments.add(MatchLibIntegralFragmentNew.newInstance(sportType));//积分
            tabTitles.add("");
            fragments.add(MatchLibDataFragment.newInstance(sportType));//数据
            tabTitles.add("");
            fragments.add(MatchLibFootballBestFragment.newInstance(sportType));//最佳
            tabTitles.add("");
            fragments.add(MatchLibRankFragment.newInstance(sportType));//排名
        } else if (sportType == 2) {
            tabTitles.add("");
            fragments.add(MatchLibInfoBasketballNewFragment.newInstance(seasonId));//资料库-篮球
            tabTitles.add("");
            fragments.add(MatchLibScheduleFragment.newInstance(leagueId, sportType));//赛程
            tabTitles.add("");
            fragments.add(MatchLibBasketRankingFragment.newInstance(seasonId));
            tabTitles.add("");
            fragments.add(MatchLibBasketballBestFragment.newInstance(sportType));//最佳
        }
        // SlidingTabLayout needs one title per page; every branch adds them in pairs, and with
        // another sportType both lists stay empty and match at zero.
        if (tabTitles.size() != fragments.size()) {
            return;
        }
        // 设置适配器
        viewPager.setAdapter(new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments));
        // The limit equals the page count, so every page, six for football, stays alive instead of
        // being recreated when swiped away.
        viewPager.setOffscreenPageLimit(fragments.size());
        // 关联标签和内容
        tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));
        // ViewPager clamps the index to the adapter size, so tabIndex 5 on the four basketball
        // pages lands on index 3.
        viewPager.setCurrentItem(tabIndex);
    }


    private void onBackClick(View view) {
        finish();
    }

    /**
     * Does nothing until a season list has loaded.
     */
    private void onSeasonClick(View view) {
        if (seasons == null || seasons.isEmpty()) {
            return;
        }
        HapticFeedback.INSTANCE.vibrate();
        showSeasonDialog(seasons);
    }

    /**
     * Flag 0 follows and 1 unfollows; any other flag, such as 2, sends nothing. The button only
     * changes when the result observer fires.
     */
    private void onFollowClick(View view) {
        if (leagueInfo == null) {
            return;
        }
        HapticFeedback.INSTANCE.vibrate();
        if (leagueInfo.getFollowFlag() == 0) {
            viewModel.followLeague(leagueId, sportType);
        } else if (leagueInfo.getFollowFlag() == 1) {
            viewModel.unfollowLeague(leagueId, sportType);
        }
    }

    /**
     * League info is reloaded only if it was never obtained, while seasons are always reloaded
     * because the tabs depend on them.
     */
    private void onRetryClick(View view) {
        showLoading();
        if (leagueInfo == null) {
            viewModel.loadLeagueInfo(leagueId);
        }
        viewModel.loadSeasons(leagueId);
    }

    /**
     * Only seasonId, the label and the bus event change; the tabs are not rebuilt, so pages learn
     * of the new season from the KEY_MATCH_LIB_SEASON_SELECT post.
     */
    private void onSeasonSelected(MatchLibSeason item) {
        if (item == null) {
            return;
        }
        selectedSeason = item;
        seasonId = selectedSeason.getSeasonId();
        seasonNameView.setText(item.getSeasonName());
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).post(selectedSeason);
    }

    /**
     * 根据关注状态刷新关注按钮：1 和 2 显示置灰样式（2 不可点击），其余值为未关注样式。
     */
    private void updateFollowState(int flag) {
        if (flag == 1) {
            followLayout.setVisibility(View.VISIBLE);
            followLayout.setClickable(true);
            followLayout.setBackground(getDrawable(DrawableRes.sc));
            followText.setText("");
            followText.setTextColor(Color.parseColor("#959DB0"));
            followIcon.setVisibility(View.INVISIBLE);
        } else if (flag == 2) {
            followLayout.setVisibility(View.VISIBLE);
            followLayout.setClickable(false);
            followLayout.setBackground(getDrawable(DrawableRes.sc));
            followText.setText("");
            followText.setTextColor(Color.parseColor("#959DB0"));
            followIcon.setVisibility(View.INVISIBLE);
        } else {
            followLayout.setVisibility(View.VISIBLE);
            followLayout.setClickable(true);
            followLayout.setBackground(getDrawable(DrawableRes.s1));
            followText.setText("");
            followText.setTextColor(Color.parseColor("#FFFFFF"));
            followIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the header from LeagueInfo and is a no-op on null. Both logo views and both name views
     * get the same logo and Chinese name.
     */
    private void bindLeagueInfo(LeagueInfo detail) {
        if (detail == null) {
            return;
        }

        ImageLoader.load(this, detail.getLogoUrl(), logoView);
        ImageLoader.load(this, detail.getLogoUrl(), logoViewSecondary);
        updateFollowState(detail.getFollowFlag());
        // Concatenation with "" turns a null name into the text "null" before it is stored under
        // this key.
        MmkvUtils.putString("ZI_LIAO_KU_FOOTBALL_MATCH_NAME", detail.getCnName() + "");
        cnNameView.setText(detail.getCnName());
        titleView.setText(detail.getCnName());

        enNameView.setText(detail.getEnName());
        // Empty counts leave the text set in initViews in place.
        if (!TextUtils.isEmpty(detail.getTeamNum())) {
            teamNumView.setText(detail.getTeamNum() + "");
        }
        if (!TextUtils.isEmpty(detail.getPlayerNum())) {
            playerNumView.setText(detail.getPlayerNum() + "");
        }
        // The third stat shows player value for football and the foreign-player count for any
        // other sport.
        if (sportType == 1) {
            if (!TextUtils.isEmpty(detail.getPlayerValue())) {
                valueView.setText("" + detail.getPlayerValue() + "");
            }

        } else {
            if (!TextUtils.isEmpty(detail.getForeignNum())) {
                valueView.setText("" + detail.getForeignNum() + "");
            }
        }
        String leagueColor = detail.getLeagueColor();
        if (!TextUtils.isEmpty(leagueColor)) {
            // Color.parseColor needs a leading '#', so "1F2A44" becomes "#1F2A44".
            if (!leagueColor.startsWith("#")) {
                leagueColor = "#" + leagueColor;
            }
            // parseColor throws IllegalArgumentException on a malformed value. Catching it keeps
            // the previous background and leaves the status bar untouched.
            try {
                leagueBackground.setBackgroundColor(Color.parseColor(leagueColor));
                // The status bar tint is the league color combined with a theme color through
                // ColorUtils.blend, so it follows the header.
                setStatusBarColor(ColorUtils.blend(ResourceUtils.getColor(ColorRes.fg_lib), Color.parseColor(leagueColor)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // With no league color, the same fixed dark color drives both the header and the
            // status bar.
            leagueBackground.setBackgroundColor(Color.parseColor("#1F2A44"));
            setStatusBarColor(ColorUtils.blend(ResourceUtils.getColor(ColorRes.fg_lib), Color.parseColor("#1F2A44")));
        }
    }

    /**
     * Replaces the transparent bar set in initImmersionBar once league info binds; only the
     * navigation bar color depends on the skin.
     */
    private void setStatusBarColor(@ColorInt int colorInt) {
        if (SkinManager.getInstance().isDefaultSkin()) {
            ImmersionBar.with(this).statusBarDarkFont(false).fitsSystemWindows(true).statusBarColorInt(colorInt).navigationBarColor(ColorRes.color_181920).navigationBarDarkIcon(true).init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(false).fitsSystemWindows(true).statusBarColorInt(colorInt).navigationBarColor(ColorRes.white).navigationBarDarkIcon(true).init();
        }
    }

    /**
     * The current selection is handed to the dialog, and the chosen item comes back through
     * onSeasonSelected.
     */
    private void showSeasonDialog(List<MatchLibSeason> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        new SeasonSelectDialog()
                .setSeasons(list).setSelectedSeason(this.selectedSeason)
                .setOnSelectListener(this::onSeasonSelected)
                .show(getSupportFragmentManager());
    }

    /**
     * Wires the clicks and the observers. Each observe(this) is bound to this activity's
     * lifecycle, so no manual removal is needed.
     */
    @Override
    protected void bindListeners() {

        backButton.setOnClickListener(this::onBackClick);
        seasonSelectLayout.setOnClickListener(this::onSeasonClick);
        followLayout.setOnClickListener(this::onFollowClick);
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset runs from 0 when expanded to minus the total scroll range when
                // collapsed, giving alpha from 0 to 1. With a range of 300 and an offset of -150,
                // alpha is 0.5, the collapsed title gets 0.5 and the header gets 0.25.
                float alpha = (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();
                collapsedTitleLayout.setAlpha(1 - alpha);
                // The header stays at most half opaque while moving and becomes fully opaque only
                // at full collapse.
                if (alpha != 1.0f) {
                    headerBackground.setAlpha(alpha / 2);
                } else {
                    headerBackground.setAlpha(alpha);
                }
            }
        });

        // Every result, success or not, ends the loading and refresh states first.
        viewModel.seasonList.observe(this, new Observer<Resource<List<MatchLibSeason>>>() {
            @Override
            public void onChanged(Resource<List<MatchLibSeason>> ret) {
                hideLoading();
                finishRefresh();
                if (ret.isSuccess()) {
                    seasons.clear();
                    seasons.addAll(ret.getData());
                    // An empty list shows the empty state, and no tabs are built.
                    if (seasons.isEmpty()) {
                        showEmpty("");
                        return;
                    }
                    // The do/while(false) runs once and lets break skip the fallback. The seasonId
                    // from the extras is kept if it appears in the list; otherwise the first
                    // season is chosen, as when the id is the default "".
                    do {
                        boolean find = false;
                        for (MatchLibSeason season : seasons) {
                            // Null entries are skipped, and TextUtils.equals also treats a null
                            // seasonId safely.
                            if (season != null && TextUtils.equals(seasonId, season.getSeasonId())) {
                                selectedSeason = season;
                                seasonId = selectedSeason.getSeasonId();
                                seasonNameView.setText(season.getSeasonName());
                                find = true;
                                break;
                            }
                        }
                        if (find) {
                            break;
                        }
                        // 没找到默认选中
                        selectedSeason = seasons.get(0);
                        seasonId = selectedSeason.getSeasonId();
                        seasonNameView.setText(selectedSeason.getSeasonName());
                    } while (false);
                    // Tabs are built only after selection so the info fragments receive the
                    // resolved seasonId.
                    setupTabs();
                } else {
                    String msg = ret.getMessage();
                    showError(msg);
                }
            }
        });

        // A success with null data binds nothing and leaves leagueInfo null, so retry will request
        // it again.
        viewModel.leagueInfo.observe(this, new Observer<Resource<LeagueInfo>>() {
            @Override
            public void onChanged(Resource<LeagueInfo> ret) {
                hideLoading();
                finishRefresh();
                if (ret.isSuccess()) {
                    leagueInfo = ret.getData();
                    bindLeagueInfo(leagueInfo);
                } else {
                    String msg = ret.getMessage();
                    showError(msg);
                }
            }
        });

        // 关注结果
        viewModel.followResult.observe(this, new Observer<Resource<AttentionResultBean>>() {
            @Override
            public void onChanged(Resource<AttentionResultBean> ret) {
                hideLoading();
                finishRefresh();
                if (ret.isSuccess()) {
                    AttentionResultBean bean = ret.getData();
                    if (bean != null) {
                        if (leagueInfo != null) {
                            leagueInfo.setFollowFlag(1);
                            updateFollowState(leagueInfo.getFollowFlag());
                        }
                        toast.ToastUtils.show("添加热门成功（" + bean.getNum() + "/" + bean.getMaxNum() + ")");
                        LiveEventBus.get("KEY_MATCH_LIB_LEAGUE_ATTENTION", LeagueAttentionEvent.class).post(new LeagueAttentionEvent());
                    }
                } else {
                    String msg = ret.getMessage();
                    toast.ToastUtils.show(msg);
                }
            }
        });
        // 取消关注结果
        viewModel.unfollowResult.observe(this, new Observer<Resource<AttentionResultBean>>() {
            @Override
            public void onChanged(Resource<AttentionResultBean> ret) {
                hideLoading();
                finishRefresh();
                if (ret.isSuccess()) {
                    AttentionResultBean bean = ret.getData();
                    if (bean != null) {
                        if (leagueInfo != null) {
                            leagueInfo.setFollowFlag(0);
                            updateFollowState(leagueInfo.getFollowFlag());
                        }
                        toast.ToastUtils.show("移出热门成功（" + bean.getNum() + "/" + bean.getMaxNum() + ")");
                        LiveEventBus.get("KEY_MATCH_LIB_LEAGUE_ATTENTION", LeagueAttentionEvent.class).post(new LeagueAttentionEvent());
                    }
                } else {
                    String msg = ret.getMessage();
                    toast.ToastUtils.show(msg);
                }
            }
        });

        // Both originSource 1 and 2 switch to index 1, the schedule page in either sport; other
        // values are ignored.
        LiveEventBus.get("KEY_ToMatchList_Tab", TabTypeIndex.class).observe(this, new Observer<TabTypeIndex>() {
            @Override
            public void onChanged(TabTypeIndex tabIndex) {
                if (tabIndex.originSource == 1) {
                    viewPager.setCurrentItem(1);
                } else if (tabIndex.originSource == 2) {
                    viewPager.setCurrentItem(1);
                }
            }
        });
    }


    /**
     * Clicks are handled by the method references set in bindListeners.
     */
    @Override
    protected void onViewClick(View view) {

    }

    /**
     * Starts with a transparent status bar so the header can draw behind it until league info
     * supplies a color.
     */
    @Override
    protected void initImmersionBar() {
        if (SkinManager.getInstance().isDefaultSkin()) {
            ImmersionBar.with(this).statusBarDarkFont(false, 0.5f).statusBarColor(ColorRes.transparent).navigationBarColor(baseres.ColorRes2.transparent).init();
        } else {
            ImmersionBar.with(this).statusBarColor(getStatusBarColor()).statusBarColor(ColorRes.transparent).navigationBarColor(baseres.ColorRes2.transparent).init();
        }
    }

    /**
     * Only a MatchLibDetailParams extra is used; anything else leaves the defaults, an empty
     * leagueId and sportType 0.
     */
    @Override
    protected void readIntentExtras() {
        if (getIntent() != null) {
            Serializable page = getIntent().getSerializableExtra("params");
            if (page != null && page instanceof MatchLibDetailParams) {
                MatchLibDetailParams params = (MatchLibDetailParams) page;
                seasonId = params.getSeasonId();
                leagueId = params.getLeagueId();
                sportType = params.getSportType();
                tabIndex = params.getTabIndex();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.rys;
    }

    /**
     * Returns null until initViews has run.
     */
    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * The two requests are independent, and each observer hides the loading state, so whichever
     * finishes first clears it.
     */
    @Override
    protected void loadData() {
        viewModel.loadLeagueInfo(leagueId);
        viewModel.loadSeasons(leagueId);
    }

    @Override
    public void initViewModel() {
        // Must run before bindListeners and loadData, which both use viewModel.
        viewModel = getViewModel(MatchLibDetailVM.class);
    }

    /**
     * Looks up every view used elsewhere. The sport icon depends on sportType, so the extras must
     * already have been read.
     */
    @Override
    protected void initViews() {
        viewPager = (ViewPager) findView(IdRes2.bpq);
        sportIcon = (ImageView) findView(IdRes2.rba);
        tabLayout = (SlidingTabLayout) findView(IdRes2.bpn);
        backButton = (ImageView) findView(IdRes2.bl2);
        followLayout = (LinearLayout) findView(IdRes2.brk);
        followText = (TextView) findView(IdRes2.bry);
        followIcon = (ImageView) findView(IdRes2.brd);
        logoView = (ImageView) findView(IdRes2.br3);
        cnNameView = (TextView) findView(IdRes2.brj);
        enNameView = (TextView) findView(IdRes2.brh);
        teamNumView = (TextView) findView(IdRes2.br5);
        playerNumView = (TextView) findView(IdRes2.br7);
        valueView = (TextView) findView(IdRes2.brs);
        appBarLayout = (AppBarLayout) findView(IdRes2.rag);
        collapsedTitleLayout = (LinearLayout) findView(IdRes2.brg);
        seasonSelectLayout = (LinearLayout) findView(IdRes2.brv);
        seasonNameView = (TextView) findView(IdRes2.bru);
        headerBackground = (RelativeLayout) findView(IdRes2.brn);
        logoViewSecondary = (ImageView) findView(IdRes2.brq);
        titleView = (TextView) findView(IdRes2.brz);
        leagueBackground = (FrameLayout) findView(IdRes2.bdk);
        placeholderView = (PlaceholderView) findView(IdRes2.mt8);
        // Basketball (2) gets one icon; every other value gets the football one.
        sportIcon.setImageResource(2 == sportType ? DrawableRes.rvk : DrawableRes.rvy);
        teamNumView.setText("");
        playerNumView.setText("");
        if (this.sportType == 1) {
            valueView.setText("");
        } else {
            valueView.setText("");
        }
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // ViewPager also calls this when setCurrentItem changes the page, so the start tab and
            // the bus-driven switch vibrate too.
            @Override
            public void onPageSelected(int position) {
                // 切换 Tab 时震动
                HapticFeedback.INSTANCE.vibrate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Returns the shown Chinese name, or the layout's initial text before league info binds, and
     * "" before the views exist.
     */
    public String getTitleText() {
        if (cnNameView != null) {
            return cnNameView.getText().toString();
        }
        return "";
    }

    /**
     * Reflects the latest season resolved from the list or picked in the dialog.
     */
    public String getSeasonId() {
        return seasonId;
    }
}
