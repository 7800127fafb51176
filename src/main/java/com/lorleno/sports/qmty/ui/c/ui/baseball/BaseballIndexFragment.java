/*
 * Builds the baseball section as a tabbed host. Its pages and tab titles are filtered by the same
 * MatchTabConfig switches in the same order, so each title lines up with its page. Creating the
 * fragment registers a live-score observer bound to the host activity and starts the shared
 * LiveScoreManager; destroying it stops the manager. Filtering by league or date is left to the
 * child pages, and hasFilter only reports the config switch.
 */
package com.lorleno.sports.qmty.ui.c.ui.baseball;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lorleno.sports.baselib.data.MatchEnum;
import com.lorleno.sports.qmty.ui.c.ui.BaseIndexFragment;
import com.lorleno.sports.qmty.ui.c.ui.BaseScoreListFragment;

import ee.LiveScoreObserver;

import java.util.ArrayList;
import java.util.List;

import livescore.LiveScoreManager;

import mc.MatchTabConfig;

import zd.LayoutRes2;

public class BaseballIndexFragment extends BaseIndexFragment {

    public static BaseballIndexFragment newInstance() {
        return new BaseballIndexFragment();
    }

    @Override
    protected List<BaseScoreListFragment> createFragments() {
        // Each page gets a fixed index (0 all, 1 going, 2 schedule, 3 result, 4 attention), even
        // when earlier tabs are disabled. The index is therefore not the list position: with "all"
        // disabled, the going page sits at position 0 but still carries index 1.
        List<BaseScoreListFragment> fragmentList = new ArrayList<>();
        if (MatchTabConfig.isAllEnabled()) {
            fragmentList.add(AllBaseballFragment.newInstance(0));
        }
        if (MatchTabConfig.isGoingEnabled()) {
            fragmentList.add(GoingBaseballFragment.newInstance(1));
        }
        if (MatchTabConfig.isScheduleEnabled()) {
            fragmentList.add(OtherBaseballFragment.newInstance(2));
        }
        if (MatchTabConfig.isResultEnabled()) {
            fragmentList.add(OtherBaseballFragment.newInstance(3));
        }
        if (MatchTabConfig.isAttentionEnabled()) {
            fragmentList.add(CollectionBaseballFragment.newInstance(4));
        }
        return fragmentList;
    }

    @Override
    protected int getDefaultTab() {
        return 3;
    }

    @Override
    protected int getTabCount() {
        return 4;
    }

    @Override
    public String getTitle() {
        // The sport description is prefixed with a hyphen separator, giving a title such as
        // "<desc>-<base title>".
        return MatchEnum.BASE_BALL.desc  + "-" + super.getTitle();
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.BASEBALL_INDEX;
    }

    @Override
    protected List<String> getTabTitles() {
        // This list must be built under the same conditions and in the same order as
        // createFragments, or titles will land on the wrong pages.
        ArrayList<String> titles = new ArrayList<>();
        if (MatchTabConfig.isAllEnabled()) titles.add("完整");
        if (MatchTabConfig.isGoingEnabled()) titles.add("进行中");
        if (MatchTabConfig.isScheduleEnabled()) titles.add("赛程");
        if (MatchTabConfig.isResultEnabled()) titles.add("赛果");
        if (MatchTabConfig.isAttentionEnabled()) titles.add("关注");
        return titles;
    }

    @Override
    protected int getPageLimit() {
        return 4;
    }

    @Override
    protected boolean hasFilter() {
        return MatchTabConfig.isFilterEnabled();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new observer is created from the current activity each time onCreate runs, and it is
        // registered before the manager is started.
        LiveScoreObserver liveScoreObserver = new LiveScoreObserver(getActivity());
        LiveScoreManager.getInstance().addObserver(liveScoreObserver);
        LiveScoreManager.getInstance().start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LiveScoreManager.getInstance().stop();
    }

}
