package com.lorleno.sports.qmty.ui.c.ui.basketball;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static launch.JobSteps.tab;
import com.lorleno.sports.R;
import com.lorleno.sports.qmty.ui.c.ui.football.FootballListSteps;
import com.lorleno.sports.qmty.ui.home.ui.MatchHomeFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
/** The matches tab's 篮球 tab lists the server's basketball matches of the day, and no football; the rows show the
 * handicap odds (host, line, guest) that the list's odds request brings. */
@RunWith(RobolectricTestRunner.class)
public class BasketballListTest {
    @Test
    public void theBasketballTabListsTheDaysBasketballMatches() throws Exception {
        MatchHomeFragment home = tab(openMainScreen(), MatchHomeFragment.class);
        FootballListSteps.tapTab(home.requireView().findViewById(R.id.m22), "篮球");
        BasketballScoreFragment[] list = new BasketballScoreFragment[1];
        org.junit.Assert.assertTrue(settleUntil(() -> (list[0] = FootballListSteps.shown(home, BasketballScoreFragment.class)) != null
                && shows(list[0].getRecyclerView(), "湖人") && shows(list[0].getRecyclerView(), "勇士")));
        org.junit.Assert.assertFalse(shows(list[0].getRecyclerView(), "利物浦"));
        org.junit.Assert.assertTrue(settleUntil(() -> shows(list[0].getRecyclerView(), "1.85 -4.5 1.95")));
    }
}
