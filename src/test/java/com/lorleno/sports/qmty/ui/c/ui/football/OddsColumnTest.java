package com.lorleno.sports.qmty.ui.c.ui.football;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
/** The football list's rows show the odds (ScoreListVM's odsData) and the live match's corners (periodAndStatsData) from the side requests. */
@RunWith(RobolectricTestRunner.class)
public class OddsColumnTest {
    @Test
    public void rowsShowTheHandicapOddsAndTheLiveCorners() throws Exception {
        AllFootballFragment list = FootballListSteps.open(openMainScreen());
        org.junit.Assert.assertTrue("the 热刺 row's handicap: host, line, guest", settleUntil(() -> shows(list.getRecyclerView(), "1.88 0.25 1.98")));
        org.junit.Assert.assertTrue("the live 利物浦 row's corners", settleUntil(() -> shows(list.getRecyclerView(), "角球 ")));
        org.junit.Assert.assertTrue("the live 利物浦 row's live handicap", settleUntil(() -> shows(list.getRecyclerView(), "1.90 0.5 1.95")));
    }
}
