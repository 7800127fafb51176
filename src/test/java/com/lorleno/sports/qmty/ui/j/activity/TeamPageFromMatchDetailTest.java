package com.lorleno.sports.qmty.ui.j.activity;
import static launch.JobSteps.next;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import android.widget.TextView;
import com.lorleno.sports.R;
import com.lorleno.sports.qmty.ui.c.ui.football.AllFootballFragment;
import com.lorleno.sports.qmty.ui.c.ui.football.FootballListSteps;
import com.lorleno.sports.qmty.ui.detail.activity.RConActivity;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static launch.JobSteps.tap;
/** The home team's logo in a football match's detail (from the matches tab) opens the team's page, with its name and data tab; its back closes it. */
@RunWith(RobolectricTestRunner.class)
public class TeamPageFromMatchDetailTest {
    @Test
    public void theHomeTeamsLogoOpensItsPage() throws Exception {
        SkinMActivity main = openMainScreen();
        AllFootballFragment list = FootballListSteps.open(main);
        String host = FootballListSteps.firstMatch(list).hostTeamName;
        FootballListSteps.tapFirstMatch(list, R.id.match_content);
        RConActivity detail = next(main, RConActivity.class);
        settleUntil(() -> shows(detail.getWindow().getDecorView(), host));
        tap(detail.findViewById(R.id.host_logo));
        var started = org.robolectric.Shadows.shadowOf(detail).peekNextStartedActivity();
        org.junit.Assert.assertEquals(MatchLibTeamDetailActivity.class.getName(), started.getComponent().getClassName());
        MatchLibTeamDetailActivity team = next(detail, MatchLibTeamDetailActivity.class);
        settleUntil(() -> host.equals(team.<TextView>findViewById(R.id.team_name).getText().toString()) && shows(team.findViewById(R.id.team_tabs), "数据"));
        org.junit.Assert.assertEquals(host, team.<TextView>findViewById(R.id.team_name).getText().toString());
        org.junit.Assert.assertTrue(shows(team.findViewById(R.id.team_tabs), "数据"));
        android.view.View back = team.findViewById(R.id.team_back);
        int statusBar = com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(team), at[] = new int[2];
        team.getWindow().getDecorView().dispatchApplyWindowInsets(new android.view.WindowInsets.Builder().setSystemWindowInsets(android.graphics.Insets.of(0, statusBar, 0, 0)).build()); // the device's status bar
        org.junit.Assert.assertTrue("the back stands below the status bar", settleUntil(() -> { back.getLocationInWindow(at); return at[1] >= statusBar; }));
        tap(back);
        org.junit.Assert.assertTrue(team.isFinishing());
    }
}
