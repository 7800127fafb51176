/*
 * Shows one player's detail page, for basketball or football by an intent flag. The player id and
 * sport flag come from the intent; `loadData` asks `BasketBallPlayerDetailVM` for the player
 * details and the season list, and two observers receive the results in either order. Each player
 * info fills the header and rebuilds the two-page pager (a general fragment and
 * `BasketballPlayerMatchFragment`). The chosen season lives in `selectedSeason`; the season
 * observer, the season dialog and `showPlayerInfo` all push it to the current match fragment.
 * Collapsing the app bar fades the compact title bar in and the large header out.
 */
package com.lorleno.sports.qmty.ui.j.basketball;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.common.HapticFeedback;
import app.core.prefs.ImageLoader;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.lorleno.sports.baselib.api.data.BasketBallPlayerInfo;
import com.lorleno.sports.baselib.api.data.MatchLibTeamSeason;
import com.lorleno.sports.common.base.CommonFragmentStateAdapter;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.qmty.ui.detail.fragment.BasketballPlayerGernalFragment;
import com.lorleno.sports.qmty.ui.detail.fragment.BasketballPlayerMatchFragment;
import com.lorleno.sports.qmty.ui.detail.fragment.FootballPlayerGernalFragment;
import com.lorleno.sports.qmty.ui.j.presenter.BasketBallPlayerDetailVM;
import com.lorleno.sports.qmty.ui.match.dialog.TeamSeasonSelectDialog;

import java.util.ArrayList;
import java.util.List;

import com.flyco.tablayout.listener.OnTabSelectListener;

import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;

public class AnAResActivity extends SystemBarActivity {
    private TextView seasonText;
    private TextView cnNameText;
    private TextView titleText;
    private TextView enNameText;
    private TextView numberText;
    private TextView positionText;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private ImageView avatarImage;
    private ImageView avatarBgImage;
    private ImageView backButton;
    private ImageView backgroundImage;
    private AppBarLayout appBarLayout;
    private LinearLayout titleBarLayout;
    private ConstraintLayout collapseLayout;

    
    // Business fields
    private String playerId;
    /**
     * Stays null until player info arrives; it is stored as a string so it can be tested with
     * `TextUtils.isEmpty` and passed to the general fragment.
     */
    private String teamId;
    /**
     * Defaults to basketball when the intent has no "isBasketball" extra. It picks the background,
     * the general fragment type and the sport id sent to the team screen.
     */
    private boolean isBasketball = true;
    private BasketBallPlayerDetailVM viewModel;
    /**
     * Null until the view model emits a non-empty list; while it is null, `showSeasonDialog` does
     * nothing.
     */
    private List<MatchLibTeamSeason> seasons;
    private MatchLibTeamSeason selectedSeason = null;
    
    // Fragments
    private Fragment generalFragment;
    /**
     * A new instance is created each time `setupViewPager` runs, so season updates always go to
     * the fragment now in the pager.
     */
    private BasketballPlayerMatchFragment matchFragment;

    @Override
    public int getLayoutId() {
        return LayoutRes.rq5;
    }

    @Override
    protected void readIntent() {
        super.readIntent();
        Intent intent = getIntent();
        // With no intent, `playerId` stays null and the sport stays basketball.
        if (intent == null) return;
        playerId = intent.getStringExtra("playerId");
        isBasketball = intent.getBooleanExtra("isBasketball", true);
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        viewModel = createViewModel(BasketBallPlayerDetailVM.class);
    }

    @Override
    protected void bindViews() {
        tabLayout = (SlidingTabLayout) findViewRequired(IdRes2.mkd);
        viewPager = (ViewPager) findViewRequired(IdRes2.bu);
        avatarImage = findViewById(IdRes2.ruw);
        avatarBgImage = findViewById(IdRes2.mtw);
        seasonText = findViewById(IdRes2.mtm);
        cnNameText = findViewById(IdRes2.r1e);
        enNameText = findViewById(IdRes2.mto);
        titleText = findViewById(IdRes2.mte);
        numberText = findViewById(IdRes2.mt4);
        positionText = findViewById(IdRes2.mtt);
        backButton = findViewById(IdRes2.rap);
        backgroundImage = findViewById(IdRes2.rba);
        appBarLayout = (AppBarLayout) findViewRequired(IdRes2.rag);
        titleBarLayout = (LinearLayout) findViewRequired(IdRes2.mt0);
        collapseLayout = (ConstraintLayout) findViewRequired(IdRes2.mtl);
        
        // Depends on `readIntent` having set `isBasketball` before views are bound; otherwise the
        // basketball default is used.
        int backgroundRes = isBasketball ? DrawableRes.rm5 : DrawableRes.r86;
        backgroundImage.setBackgroundResource(backgroundRes);
    }

    @Override
    protected boolean isSwipeEnabled() {
        return false;
    }

    @Override
    protected void bindListeners() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Gives the collapse fraction from 0 to 1. Example: a scroll range of 300 and an
                // offset of -150 give 0.5, so both layers are half visible; at -300 the title bar
                // is opaque and the header is hidden.
                float offset = Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange();
                titleBarLayout.setAlpha(offset);
                collapseLayout.setAlpha(1f - offset);
            }
        });
        
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The season selector applies only to page index 1, the match tab, so it is hidden
                // on the general tab.
                seasonText.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            }
        });
        
        viewModel.playerInfo.observe(this, new LiveDataObserver<BasketBallPlayerInfo>() {
            @Override
            public void onDataChanged(BasketBallPlayerInfo playerInfo) {
                showPlayerInfo(playerInfo);
            }
        });
        
        viewModel.seasons.observe(this, new LiveDataObserver<List<MatchLibTeamSeason>>() {
            @Override
            public void onDataChanged(List<MatchLibTeamSeason> seasonList) {
                // A null or empty list is ignored, which keeps any earlier seasons and selection.
                if (seasonList != null && seasonList.size() > 0) {
                    AnAResActivity.this.seasons = seasonList;
                    // Each new list resets the selection to its first entry, replacing any season
                    // the user picked before.
                    selectedSeason = seasonList.get(0);
                    seasonText.setText(seasonList.get(0).getYear());
                    
                    // Before player info has built the pager there is no match fragment;
                    // `showPlayerInfo` passes the selection once it creates one.
                    if (matchFragment != null) {
                        matchFragment.setSeason(selectedSeason);
                    }
                }
            }
        });
        
        seasonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HapticFeedback.INSTANCE.vibrate();
                showSeasonDialog();
            }
        });
        
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        
        findViewById(IdRes2.mtr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The team link does nothing until player info has set `teamId`. The route gets
                // sport id 2 for basketball and 1 for football, and `FLAG_ACTIVITY_CLEAR_TOP`.
                if (!TextUtils.isEmpty(teamId)) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                            .withSerializable("sportId", isBasketball ? 2 : 1)
                            .withSerializable("teamId", Integer.parseInt(teamId))
                            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .navigation(AnAResActivity.this.activity);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // The two requests are independent; their results come back through the `playerInfo` and
        // `seasons` observers set in `bindListeners`.
        viewModel.loadPlayerDetail(playerId, isBasketball);
        viewModel.loadPlayerSeasons(playerId, isBasketball);
    }

    private void showPlayerInfo(BasketBallPlayerInfo playerInfo) {
        // A null emission leaves the header and the pager as they were.
        if (playerInfo == null) return;
        
        ImageLoader.load(this, playerInfo.playerLogo, avatarImage);
        ImageLoader.load(this, playerInfo.playerLogo, avatarBgImage);
        
        cnNameText.setText(playerInfo.cnPlayerName);
        titleText.setText(playerInfo.cnPlayerName);
        enNameText.setText(playerInfo.enPlayerName);
        // Appending "" turns the number into text, so `setText` takes the `CharSequence` overload
        // and not the `int` resource-id overload, which would look up a resource.
        numberText.setText(playerInfo.shirtNumber + "");
        positionText.setText(playerInfo.position);
        
        // Must be set before `setupViewPager`, because `buildFragments` passes `teamId` to the
        // general fragment.
        teamId = playerInfo.teamId + "";
        // Every non-null player info rebuilds the adapter and both fragments.
        setupViewPager();
        
        // The cast matches the fragment class that `buildFragments` chose from the same
        // `isBasketball` flag.
        if (isBasketball) {
            ((BasketballPlayerGernalFragment) generalFragment).setPlayerInfo(playerInfo);
        } else {
            ((FootballPlayerGernalFragment) generalFragment).setPlayerInfo(playerInfo);
        }
        
        // Covers seasons that arrived before player info: the new match fragment gets the current
        // selection at once.
        if (matchFragment != null && seasons != null) {
            matchFragment.setSeason(selectedSeason);
        }
    }

    private void setupViewPager() {
        List<Fragment> fragments = buildFragments();
        List<String> titles = buildTabTitles();
        
        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(
            getSupportFragmentManager(), fragments);
        
        viewPager.setAdapter(adapter);
        // Setting the limit to the page count keeps both fragments alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
        viewPager.setCurrentItem(0);
        
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                HapticFeedback.INSTANCE.vibrate();
                // Repeats the page listener's rule (selector visible only at index 1), so a tab
                // tap and a swipe behave the same.
                seasonText.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    private List<Fragment> buildFragments() {
        List<Fragment> fragments = new ArrayList<>();
        
        // Uses the current `playerId` and `teamId`; `teamId` is null if this runs before player
        // info arrives.
        generalFragment = isBasketball 
            ? BasketballPlayerGernalFragment.newInstance(playerId, teamId)
            : FootballPlayerGernalFragment.newInstance(playerId, teamId);
        fragments.add(generalFragment);
        
        matchFragment = BasketballPlayerMatchFragment.newInstance(playerId, isBasketball);
        fragments.add(matchFragment);
        
        return fragments;
    }

    /**
     * Titles must stay in the order of `buildFragments`: index 0 is the general page and index 1
     * is the match page.
     */
    private List<String> buildTabTitles() {
        List<String> titles = new ArrayList<>(2);
        titles.add("概况");
        titles.add("比赛");
        return titles;
    }

    private void showSeasonDialog() {
        // No dialog is shown until a non-empty season list has arrived.
        if (seasons == null || seasons.isEmpty()) return;
        
        new TeamSeasonSelectDialog()
            .setSeasons(seasons)
            .setSelectedSeason(selectedSeason)
            .setOnSeasonSelectListener(season -> selectSeason(season))
            .showDialog(getSupportFragmentManager());
    }

    private void selectSeason(MatchLibTeamSeason season) {
        // Ignores a null pick, so the label and the match fragment keep the previous season.
        if (season == null) return;
        
        selectedSeason = season;
        seasonText.setText(season.getYear());
        
        if (matchFragment != null) {
            matchFragment.setSeason(selectedSeason);
        }
    }

    /**
     * The extra keys written here are the ones `readIntent` reads.
     */
    public static void start(Context context, String playerId, boolean isBasketball) {
        Intent intent = new Intent(context, AnAResActivity.class);
        intent.putExtra("playerId", playerId);
        intent.putExtra("isBasketball", isBasketball);
        context.startActivity(intent);
    }
}
