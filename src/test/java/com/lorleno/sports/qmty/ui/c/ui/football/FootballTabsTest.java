package com.lorleno.sports.qmty.ui.c.ui.football;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import com.lorleno.sports.qmty.ui.c.ui.BaseScoreListFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
/** The football page's 热门, 进行中, 赛程 and 赛果 tabs: the match a user follows is hot, the live one is going, tomorrow's is scheduled, yesterday's a result. */
@RunWith(RobolectricTestRunner.class)
public class FootballTabsTest {
    @Test
    public void hotGoingScheduleAndResultTabsListTheirMatches() throws Exception {
        AllFootballFragment all = FootballListSteps.followFirstMatch("13900003333"); // the live 利物浦 - 曼城
        FootballIndexFragment index = (FootballIndexFragment) all.getParentFragment();
        BaseScoreListFragment hot = FootballListSteps.list(index, "热门", AllFootballFragment.class);
        assertTrue(settleUntil(() -> shows(hot.getRecyclerView(), "利物浦")));
        assertFalse(shows(hot.getRecyclerView(), "热刺"));
        BaseScoreListFragment going = FootballListSteps.list(index, "进行中", GoingFootballFragment.class);
        assertTrue(settleUntil(() -> shows(going.getRecyclerView(), "利物浦")));
        assertFalse(shows(going.getRecyclerView(), "马德里竞技"));
        BaseScoreListFragment schedule = FootballListSteps.list(index, "赛程", OtherFootballFragment.class);
        FootballListSteps.tapDay(schedule, 1);
        assertTrue(settleUntil(() -> shows(schedule.getRecyclerView(), "马德里竞技") && !shows(schedule.getRecyclerView(), "利物浦")));
        BaseScoreListFragment results = FootballListSteps.list(index, "赛果", OtherFootballFragment.class);
        FootballListSteps.tapDay(results, -1);
        assertTrue(settleUntil(() -> shows(results.getRecyclerView(), "阿森纳") && shows(results.getRecyclerView(), "2 - 1")));
        assertFalse(shows(results.getRecyclerView(), "利物浦"));
    }
}
