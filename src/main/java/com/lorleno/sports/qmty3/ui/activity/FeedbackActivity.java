/*
 * Shows a league's detail page: header info, a follow button and a set of swipeable league tabs.
 * The intent extras give the league id, sport id, initial follow state and the list of followed
 * leagues. loadData requests the league item, and observeData fills in the header once it arrives.
 * Following or unfollowing edits the list on a background task and hands it to MatchLibVM to save.
 * onFollowResult then either flips the follow flag, caches the list and broadcasts the league id,
 * or restores the copy taken before the edit. matchItem, matchLib and matchLibs are the state
 * these steps share.
 */
package com.lorleno.sports.qmty3.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import asynctask.TransformingAcceptor;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.api.MatchLibVM;
import com.lorleno.sports.baselib.data.MatchDataItem;
import com.lorleno.sports.baselib.data.MatchEnum;
import com.lorleno.sports.baselib.entity.MatchLib;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.common.widget.viewpager.NoScrollViewPager;
import com.lorleno.sports.qmty3.base.BaseESportsActivity;
import com.lorleno.sports.qmty3.ui.adapter.CommonVpStateAdapter;
import com.lorleno.sports.qmty3.ui.fragment.CompetitionTeamFragment;
import com.lorleno.sports.qmty3.ui.fragment.DataRankingFragment;
import com.lorleno.sports.qmty3.ui.fragment.MatchIntegralFragment;
import com.lorleno.sports.qmty3.ui.fragment.TournamentMatchListFragment;
import com.lorleno.sports.qmty3.vm.MatchDataVM;

import app.core.prefs.StringUtils2;
import app.core.prefs.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import mh.LayoutIds;
import mh.ColorIds;
import mh.DrawableRes2;
import mh.IdRes2;

import toast.ToastUtils;

import resource.Resource;

import app.common.HapticFeedback;

import executor.BackgroundTask;

import cache.MatchLibCacheUtil;

@Route(path = "/E_MATCH/ROUTER_GAME_DETAIL")
public class FeedbackActivity extends BaseESportsActivity {


    private NoScrollViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private LinearLayout followButton;
    private ImageView followIcon;
    private TextView followText;
    private ImageView logoView;
    private TextView nameView;
    private TextView timeView;
    private TextView priceView;
    private TextView cityView;
    private ImageView backgroundImage;

    /**
     * Read from the intent extras. When an extra is absent the value is 0, or false for the follow
     * flag.
     */
    private int sportId;
    private long leagueId;
    /**
     * The follow state passed in by the caller. It overwrites the loaded item's own isFollow in
     * observeData.
     */
    private boolean followedInitially;

    private MatchDataVM matchDataVM;
    private MatchDataItem matchItem;
    private MatchLibVM matchLibVM;
    /**
     * Followed leagues taken from the intent. It may be null until the first toggle replaces it
     * with an empty list.
     */
    private List<MatchLib> matchLibs;
    /**
     * Snapshot taken before each edit, so that a failed save can roll matchLibs back.
     */
    private List<MatchLib> libsBeforeEdit;
    /**
     * This league as a list entry, built from matchItem once it loads and appended when the user
     * follows.
     */
    private MatchLib matchLib;

    /**
     * Does nothing until the league item has loaded, because both the id to match and the entry to
     * add come from it. The loading indicator shown here stays up until onFollowResult hides it.
     */
    private void toggleFollow() {
        if (matchItem == null) {
            return;
        }
        HapticFeedback.INSTANCE.vibrate();
        if (matchLibs == null) {
            matchLibs = new ArrayList<>();
        }
        showLoading();
        // Copies the entries rather than the reference, so the snapshot keeps the old contents
        // after the background task changes matchLibs.
        libsBeforeEdit = new ArrayList<>(matchLibs);
        // Update the followed list, then save it
        BackgroundTask.execute(new TransformingAcceptor<String, String>("") {
            @Override
            public String transform(String input) {
                // isFollow still holds the state from before the click. A value of 1 means remove
                // this league; any other value means append matchLib.
                if (matchItem.isFollow == 1) {
                    MatchLib removedMatchLib = null;

                    for (MatchLib mLib : matchLibs) {
                        // Compares tournament ids with the league item's id parsed as a long. Only
                        // the first match is removed. If none matches, the list is saved
                        // unchanged.
                        if (mLib.getTournamentId() == NumberUtils.toLong(matchItem.id)) {
                            removedMatchLib = mLib;
                            break;
                        }
                    }
                    if (removedMatchLib != null) {
                        matchLibs.remove(removedMatchLib);
                    }
                    return "";
                } else {
                    matchLibs.add(matchLib);
                    return "";
                }
            }

            @Override
            public void accept(String matchName) {
                // Runs after transform. The save outcome is handled in onFollowResult, which
                // observeData registers on saveLiveData.
                matchLibVM.saveEdits(matchLibs);
            }
        });

    }

    /**
     * KOG leagues get three tabs with no team list, and every other sport gets four. For example,
     * a KOG sportId adds the data-ranking fragment as the third page to match "数据榜". Titles and
     * fragments are built in the same order, so adding a tab means changing both.
     */
    private void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        // These two fragments take the league id as a string; the team and ranking fragments take
        // it as a long.
        fragments.add(MatchIntegralFragment.newInstance(sportId, "" + leagueId, false));
        fragments.add(TournamentMatchListFragment.newInstance(sportId, "" + leagueId));
        String[] tabTitles;

        if (sportId == MatchEnum.KOG.code) {
            tabTitles = new String[]{"赛况", "比赛", "数据榜"};
            fragments.add(DataRankingFragment.newInstance(leagueId, sportId));
        } else {
            tabTitles = new String[]{"赛况", "比赛", "战队", "数据榜"};
            fragments.add(CompetitionTeamFragment.newInstance(leagueId, sportId));
            fragments.add(DataRankingFragment.newInstance(leagueId, sportId));
        }

        viewPager.setAdapter(new CommonVpStateAdapter(getSupportFragmentManager(), fragments));
        // The limit equals the page count, so every tab stays alive and none is recreated when the
        // user swipes back to it.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager, tabTitles);
        viewPager.setScroll(true);
        tabLayout.setSnapOnTabClick(true);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only a page selection vibrates; scroll progress and state changes are ignored.
                HapticFeedback.INSTANCE.vibrate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * On success the follow flag flips as abs(1 - x): 1 becomes 0 and 0 becomes 1. The new list is
     * then cached, and the league id is posted on SCORE_HOT_SCHEDULE_CHANGE for any observers. On
     * failure the pre-edit snapshot replaces matchLibs, so the next toggle starts again from the
     * last saved state.
     */
    private void onFollowResult(Resource resource) {
        hideLoading();
        if (resource.isSuccess()) {
            matchItem.isFollow = Math.abs(1 - matchItem.isFollow);
            ToastUtils.show(matchItem.isFollow == 1 ? "关注成功" : "取消关注成功");
            updateFollowView();
            MatchLibCacheUtil.save(matchLibs);
            LiveEventBus.get("SCORE_HOT_SCHEDULE_CHANGE", Long.class).post(NumberUtils.toLong(matchItem.id));
        } else {
            matchLibs = libsBeforeEdit;
            showMessage("操作失败");
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onFollowClick(View view) {
        toggleFollow();
    }


    /**
     * 更新关注图标
     */
    private void updateFollowView() {
        // When not followed (0), the button shows the plus icon and the white text "添加". Any other
        // value hides the icon and shows "已添加" in white with 0x80 alpha.
        followButton.setBackgroundResource(matchItem.isFollow == 0 ? DrawableRes2.bg_follow_normal : DrawableRes2.bg_follow_selected);
        followIcon.setVisibility(matchItem.isFollow == 0 ? View.VISIBLE : View.GONE);
        followText.setText(matchItem.isFollow == 0 ? "添加" : "已添加");
        followText.setTextColor(Color.parseColor(matchItem.isFollow == 0 ? "#ffffff" : "#80ffffff"));
    }


    private void bindMatchInfo() {
        ImageLoader.load(this, matchItem.logoUrl, logoView);

        nameView.setText(matchItem.cnName);
        // If the end time is empty after formatting, "?" is shown in its place; for example, start
        // time S with no end time becomes "S - ?".
        timeView.setText(matchItem.startTime + " - " + (TextUtils.isEmpty(StringUtils2.format(matchItem.endTime)) ? "?" : matchItem.endTime));
        priceView.setText(matchItem.pricePool);
        cityView.setText(matchItem.cityName);
        updateFollowView();
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .titleBarMarginTop(IdRes2.back)
                .statusBarColor(ColorIds.transparent)
                .navigationBarColor(ColorIds.transparent)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected void observeData() {
        matchDataVM.item.observe(this, new LiveDataObserver<MatchDataItem>() {
            @Override
            public void onError(int code, @Nullable String message) {
                super.onError(code, message);
                ToastUtils.show(message);
            }

            @Override
            public void onSuccess(MatchDataItem matchDataItem) {
                // A null success value is ignored, so the header and follow state keep their
                // previous contents.
                if (matchDataItem != null) {
                    matchItem = matchDataItem;
                    // Replaces the server's follow flag with the value passed in, so the button
                    // matches the caller's list rather than the loaded item.
                    matchItem.isFollow = followedInitially ? 1 : 0;
                    // Built here so that toggleFollow always has an entry to append once matchItem
                    // exists.
                    matchLib = MatchLib.getMatchLib(matchItem);
                    bindMatchInfo();
                }
            }
        });
        // Save results for the edits made by toggleFollow arrive here.
        matchLibVM.saveLiveData.observe(this, this::onFollowResult);
    }

    @Override
    protected void bindListeners() {
        findView(IdRes2.back).setOnClickListener(this::onBackClick);
        followButton.setOnClickListener(this::onFollowClick);
    }

    @Override
    protected void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        leagueId = intent.getLongExtra("leagueId", 0L);
        sportId = intent.getIntExtra("sportId", 0);
        followedInitially = intent.getBooleanExtra("isFollow", false);
        // May be null if the caller sent no list; toggleFollow creates an empty one in that case.
        matchLibs = intent.getParcelableArrayListExtra("matchLibs");
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_game_detail;
    }

    @Override
    protected void observeEvents() {
    }

    @Override
    protected void loadData() {
        // Picks a header background for each of the four sports. Other sport ids keep whatever the
        // layout sets.
        if (sportId == MatchEnum.DOTA.code) {
            backgroundImage.setImageResource(DrawableRes2.bg_league_dota);
        } else if (sportId == MatchEnum.CS.code) {
            backgroundImage.setImageResource(DrawableRes2.bg_league_cs);
        } else if (sportId == MatchEnum.LOL.code) {
            backgroundImage.setImageResource(DrawableRes2.bg_league_lol);
        } else if (sportId == MatchEnum.KOG.code) {
            backgroundImage.setImageResource(DrawableRes2.bg_league_kog);
        }

        // The header is filled only when this request answers through the item observer set up in
        // observeData.
        matchDataVM.loadItem(leagueId, sportId);
    }

    @Override
    protected void initViewModels() {
        matchDataVM = getViewModel(MatchDataVM.class);
        matchLibVM = getViewModel(MatchLibVM.class);
    }

    @Override
    protected void initViews() {
        viewPager = findViewById(IdRes2.league_view_pager);
        tabLayout = findViewById(IdRes2.league_tab_layout);
        logoView = findViewById(IdRes2.league_logo);
        nameView = findViewById(IdRes2.league_name);
        timeView = findViewById(IdRes2.league_time);
        priceView = findViewById(IdRes2.league_price_pool);
        cityView = findViewById(IdRes2.league_city);
        backgroundImage = findViewById(IdRes2.league_background);
        followButton = findViewById(IdRes2.league_follow);
        followIcon = findViewById(IdRes2.league_follow_icon);
        followText = findViewById(IdRes2.league_follow_text);

        // The tabs depend only on sportId and leagueId, so they assume the intent extras have
        // already been read when this runs.
        initViewPager();
    }


}
