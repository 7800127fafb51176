package com.lorleno.sports.qmty1.ui.profile.view;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static org.junit.Assert.assertTrue;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.lorleno.sports.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import launch.JobSteps;
/** The team profile, opened by the Intent it reads (teamId; nothing in the app starts it), shows the club's name and results from the server. */
@RunWith(RobolectricTestRunner.class)
public class TeamProfileTest {
    @Test
    public void aClubsProfileShowsItsHead() throws Exception {
        var main = JobSteps.openMainScreen();
        String arsenal = String.valueOf(Math.abs("阿森纳".hashCode())); // the stand-in's team id, won yesterday's match 1001
        AccSetBrActivity profile = Robolectric.buildActivity(AccSetBrActivity.class, new Intent(main, AccSetBrActivity.class).putExtra("teamId", arsenal)).setup().get();
        View stats = profile.findViewById(R.id.mtv_stats);
        assertTrue(settleUntil(() -> "阿森纳".contentEquals(profile.<TextView>findViewById(R.id.tv_team_name).getText()) && shows(stats, "胜")));
        assertTrue("the tabs' pages get the height below the head", settleUntil(() -> profile.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getView() != null && f.getView().getHeight() > 0)));
    }
}
