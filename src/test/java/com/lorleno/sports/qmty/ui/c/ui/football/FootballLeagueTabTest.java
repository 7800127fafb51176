package com.lorleno.sports.qmty.ui.c.ui.football;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import android.view.View;
import android.view.ViewGroup;
import com.flyco.tablayout.SegmentTabLayout;
import com.lorleno.sports.qmty.ui.c.ui.BaseScoreListFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static launch.JobSteps.tap;
/** The football page's league tabs come from the server's match navigation; the 西甲 tab lists only that league's matches. */
@RunWith(RobolectricTestRunner.class)
public class FootballLeagueTabTest {
    @Test
    public void aLeagueTabListsThatLeaguesMatches() throws Exception {
        AllFootballFragment all = FootballListSteps.open(openMainScreen());
        MatchTopFootballLeagueFragment football = (MatchTopFootballLeagueFragment) all.getParentFragment().getParentFragment();
        SegmentTabLayout leagues = football.requireView().findViewById(res.IdRes2.tab_layout);
        assertTrue(settleUntil(() -> leagues.getVisibility() == View.VISIBLE && leagues.getTabCount() > 1));
        // the page's first-run guide (点这里按联赛看比赛) was tapped away by the shared steps, as a new user does
        for (int i = 0; i < leagues.getTabCount(); i++) if ("西甲".contentEquals(leagues.getTitleView(i).getText())) tap(((ViewGroup) leagues.getChildAt(0)).getChildAt(i));
        BaseScoreListFragment[] list = new BaseScoreListFragment[1];
        assertTrue(settleUntil(() -> football.isNoHotTabShown() && FootballListSteps.shown(football, FootBallIndexNoHotFragment.class) != null
                && (list[0] = (BaseScoreListFragment) FootballListSteps.shown(football, FootBallIndexNoHotFragment.class).getListFragment()).getRecyclerView() != null
                && shows(list[0].getRecyclerView(), "皇家马德里")));
        assertFalse(shows(list[0].getRecyclerView(), "利物浦"));
    }
}
