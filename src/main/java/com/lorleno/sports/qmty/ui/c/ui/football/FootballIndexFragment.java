/*
 * Football index page. It builds its tab fragments and a matching list of titles from feature
 * flags, and tab index 5 is always included. In onCreate, a FootballAlertManager is created,
 * registered with AlertRegistry, attached to the shared FootballScoreManager, and the manager is
 * started. onDestroy releases and unregisters them.
 */
package com.lorleno.sports.qmty.ui.c.ui.football;

import android.os.Bundle;

import app.popup2.FootballAlertManager;

import com.lorleno.sports.qmty.ui.c.ui.BaseIndexFragment;
import com.lorleno.sports.qmty.ui.c.ui.BaseScoreListFragment;

import java.util.ArrayList;
import java.util.List;

import livescore.FootballScoreManager;

import features.MatchFeatureFlags;

import app.AlertRegistry;

public class FootballIndexFragment extends BaseIndexFragment {

    private FootballAlertManager alertManager;

    public static FootballIndexFragment newInstance(){
        FootballIndexFragment fragment = new FootballIndexFragment();
        return fragment;
    }

    @Override
    protected List<BaseScoreListFragment> createFragments() {

        List<BaseScoreListFragment> list = new ArrayList<>();

        if (MatchFeatureFlags.isAllTabEnabled()) {
            list.add(AllFootballFragment.newInstance(0));
        }
        // Index 5 is always added, giving AllFootballFragment sub type 5; its title is the one
        // always-present entry in getTabTitles.
        list.add(AllFootballFragment.newInstance(5));
        if (MatchFeatureFlags.isGoingTabEnabled()) {
            list.add(GoingFootballFragment.newInstance(1));
        }
        if (MatchFeatureFlags.isScheduleTabEnabled()) {
            list.add(OtherFootballFragment.newInstance(2));
        }
        if (MatchFeatureFlags.isResultTabEnabled()) {
            list.add(OtherFootballFragment.newInstance(3));
        }
        if (MatchFeatureFlags.isFollowTabEnabled()) {
            list.add(CollectionFootballFragment.newInstance(4));
        }

        return list;
    }


    @Override
    protected List<String> getTabTitles() {
        // Titles must follow createFragments' flags and order. For example, with all flags off
        // there is one fragment and one title.
        ArrayList<String> tabNameList = new ArrayList<>();

        if (MatchFeatureFlags.isAllTabEnabled()) {
            tabNameList.add("完整");
        }
        tabNameList.add("热门");
        if (MatchFeatureFlags.isGoingTabEnabled()) {
            tabNameList.add("进行中");
        }
        if (MatchFeatureFlags.isScheduleTabEnabled()) {
            tabNameList.add("赛程");
        }
        if (MatchFeatureFlags.isResultTabEnabled()) {
            tabNameList.add("赛果");
        }
        if (MatchFeatureFlags.isFollowTabEnabled()) {
            tabNameList.add("关注");
        }
        return tabNameList;
    }

    @Override
    protected boolean isFeatureEnabled() {
        // The whole page depends on the index feature flag.
        return MatchFeatureFlags.isIndexFeatureEnabled();
    }

    @Override
    protected int getSportType(){
        return 1;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The manager is kept in alertManager so onDestroy can unregister the same instance.
        FootballAlertManager mgr = new FootballAlertManager(getActivity());
        alertManager = mgr;
        AlertRegistry.register(mgr);
        FootballScoreManager.getInstance().setAlertManager(mgr);
        FootballScoreManager.getInstance().start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with start and register in onCreate. The shared score manager and the alert manager
        // run only for this fragment's lifetime.
        FootballScoreManager.getInstance().release();
        AlertRegistry.unregister(alertManager);
    }
}
