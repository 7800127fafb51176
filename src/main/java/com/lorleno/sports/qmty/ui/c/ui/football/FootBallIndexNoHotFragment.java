/*
 * Football index variant without the hot tab. It builds up to four tabs, each gated by a
 * MatchFeatureFlags check, and every tab requests league filtering. createFragments and
 * getTabTitles use the same flags in the same order, so the titles line up with the fragments.
 */
package com.lorleno.sports.qmty.ui.c.ui.football;

import com.lorleno.sports.qmty.ui.c.ui.BaseScoreListFragment;

import java.util.ArrayList;
import java.util.List;

import features.MatchFeatureFlags;

/**
 * 足球指数无热门页面
 */
public class FootBallIndexNoHotFragment extends FootballIndexFragment {

    public static FootBallIndexNoHotFragment newInstance(){
        FootBallIndexNoHotFragment fragment = new FootBallIndexNoHotFragment();
        return fragment;
    }

    @Override
    protected List<BaseScoreListFragment> createFragments() {

        // Tab indices 0 to 3 are fixed per kind, so a disabled flag leaves a gap in the indices
        // but not in the list.
        List<BaseScoreListFragment> list = new ArrayList<>();

        if (MatchFeatureFlags.isAllTabEnabled()) {
            list.add( AllFootballFragment.newInstanceWithFilter(0, true));
        }
        if (MatchFeatureFlags.isGoingTabEnabled()) {
            list.add(GoingFootballFragment.newInstanceNeedLeagueFilter(1, true));
        }
        if (MatchFeatureFlags.isScheduleTabEnabled()) {
            list.add(OtherFootballFragment.newInstanceNeedLeagueFilter(2, true));
        }
        if (MatchFeatureFlags.isResultTabEnabled()) {
            list.add(OtherFootballFragment.newInstanceNeedLeagueFilter(3, true));
        }
        return list;
    }


    @Override
    protected List<String> getTabTitles() {
        // Must check the same flags in the same order as createFragments; for example, only the
        // going tab enabled gives one fragment and one title.
        ArrayList<String> tabNameList = new ArrayList<>();

        if (MatchFeatureFlags.isAllTabEnabled()) {
            tabNameList.add("完整");
        }
        if (MatchFeatureFlags.isGoingTabEnabled()) {
            tabNameList.add("进行中");
        }
        if (MatchFeatureFlags.isScheduleTabEnabled()) {
            tabNameList.add("赛程");
        }
        if (MatchFeatureFlags.isResultTabEnabled()) {
            tabNameList.add("赛果");
        }
        return tabNameList;
    }

    /**
     * Tells the base index page that this variant has no hot tab.
     */
    @Override
    public boolean isWithoutHotTab() {
        return true;
    }

}
