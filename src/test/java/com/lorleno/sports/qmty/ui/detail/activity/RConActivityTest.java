package com.lorleno.sports.qmty.ui.detail.activity;

import static launch.JobSteps.next;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;

import com.lorleno.sports.qmty.ui.c.ui.football.AllFootballFragment;
import com.lorleno.sports.qmty.ui.c.ui.football.FootballListSteps;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import zd.IdRes2;
/** A football row of the matches tab opens the match detail, which shows both teams. */
@RunWith(RobolectricTestRunner.class)
public class RConActivityTest {
    @Test
    public void aFootballRowOpensTheMatchDetail() throws Exception {
        SkinMActivity main = openMainScreen();
        AllFootballFragment list = FootballListSteps.open(main);
        var match = FootballListSteps.firstMatch(list);
        FootballListSteps.tapFirstMatch(list, IdRes2.match_content);
        RConActivity detail = next(main, RConActivity.class);
        for (String team : new String[] {match.hostTeamName, match.guestTeamName}) org.junit.Assert.assertTrue(settleUntil(() -> shows(detail.getWindow().getDecorView(), team)));
    }
}
