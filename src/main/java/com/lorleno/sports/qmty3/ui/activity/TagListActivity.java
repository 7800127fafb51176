/*
 * Shows a score-ranking screen with one tab per enabled game among DOTA, CS, LOL and KOG, in that
 * order. For each enabled switch, setupTabs appends a MatchEnum desc to titles. It also appends a
 * ranking fragment built from the matching MatchEnum code to a local list. It then hands the
 * fragments to the pager and the titles to the tab layout. loadData, initViewModel and initExtra
 * do nothing here, and the back control closes the screen.
 */
package com.lorleno.sports.qmty3.ui.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lorleno.sports.baselib.data.MatchEnum;
import com.lorleno.sports.common.widget.viewpager.NoScrollViewPager;
import com.lorleno.sports.qmty3.base.BaseESportsActivity;
import com.lorleno.sports.qmty3.ui.adapter.CommonVpStateAdapter;
import com.lorleno.sports.qmty3.ui.fragment.CompetitionTeamScoreRankingFragment;

import java.util.ArrayList;
import java.util.List;

import switches.SportSwitch;

import res.ColorIds;
import res.IdRes2;
import res.LayoutIds;

import skin.ResourceUtils;

@Route(path = "/E_MATCH/TEAM_SCORE_RANKING_ACTIVITY")
public class TagListActivity extends BaseESportsActivity {
    /**
     * setupTabs appends here without clearing, so it is called once, from initView.
     */
    private final List<String>titles = new ArrayList<>();
    private NoScrollViewPager viewPager;
    private SlidingTabLayout tabLayout;

    @Override
    public int getLayoutId() {
        return LayoutIds.activityTeamScoreRanking;
    }

    @Override
    protected void initImmersionBar() {
        // Both themes use dark status-bar font and fitsSystemWindows. The light theme colors both
        // bars white and the other theme uses color_181920, and the navigation bar is then made
        // transparent.
        boolean light = ResourceUtils.getInstance().isLightTheme();
        (light?ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).statusBarColor(ColorIds.white).navigationBarColor(ColorIds.white)
                : ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).statusBarColor(ColorIds.color_181920).navigationBarColor(ColorIds.color_181920))
                .navigationBarDarkIcon(false).transparentNavigationBar().init();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void initView() {
        viewPager = (NoScrollViewPager) bindView(IdRes2.rankingPager);
        tabLayout = (SlidingTabLayout) bindView(IdRes2.rankingTabLayout);
        setupTabs();
    }

    private void setupTabs() {
        List<Fragment> fragments = new ArrayList<>();

        if (SportSwitch.isDotaRankingEnabled()) {
            titles.add(MatchEnum.DOTA.desc);
            fragments.add(CompetitionTeamScoreRankingFragment.newInstance(MatchEnum.DOTA.code));
        }
        if (SportSwitch.isCsRankingEnabled()) {
            titles.add(MatchEnum.CS.desc);
            fragments.add(CompetitionTeamScoreRankingFragment.newInstance(MatchEnum.CS.code));
        }
        if (SportSwitch.isLolRankingEnabled()) {
            titles.add(MatchEnum.LOL.desc);
            fragments.add(CompetitionTeamScoreRankingFragment.newInstance(MatchEnum.LOL.code));
        }
        if (SportSwitch.isKogRankingEnabled()) {
            titles.add(MatchEnum.KOG.desc);
            fragments.add(CompetitionTeamScoreRankingFragment.newInstance(MatchEnum.KOG.code));
        }

        // With every switch off nothing is attached and the pager stays empty.
        if (!titles.isEmpty() && !fragments.isEmpty()) {
            // Titles and fragments are added in pairs above, so the sizes match whenever this is
            // reached.
            if (titles.size() == fragments.size()) {
                CommonVpStateAdapter adapter = new CommonVpStateAdapter(getSupportFragmentManager(), fragments);
                viewPager.setAdapter(adapter);
                // The limit equals the page count, for example 4 when all four games are enabled,
                // so every page is kept off screen instead of being rebuilt.
                viewPager.setOffscreenPageLimit(fragments.size());
                tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
            }

        }


    }

    @Override
    protected void initExtra() {

    }

    private void goBack(View view) {
        finish();
    }

    @Override
    protected void initListener() {
        findViewById(IdRes2.rankingBack).setOnClickListener(view -> goBack(view));
    }


}
