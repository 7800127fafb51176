package com.lorleno.sports.mission;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import com.lorleno.sports.R;
import com.lorleno.sports.user.ui.account.AccountFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import launch.JobSteps;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import static launch.JobSteps.tap;

/** The account tab's mission entry opens the mission centre, which lists the server's missions with their rewards and the user's progress. */
@RunWith(RobolectricTestRunner.class)
public class MissionCentreFromAccountTest {

    @Test
    public void theMissionEntryOpensTheMissionCentre() throws Exception {
        stubserver.StubServer.startForTests();
        JobSteps.signIn("13900000024");
        AudioLiveRoomActivity centre = openFromAccountTab(JobSteps.openMainScreen());
        View decor = centre.getWindow().getDecorView();
        assertTrue(JobSteps.settleUntil(() -> JobSteps.shows(decor, "修改昵称(0/1)") && JobSteps.shows(decor, "+10球票")));
    }

    /** Taps the account tab's mission entry and opens the mission centre it starts. */
    static AudioLiveRoomActivity openFromAccountTab(SkinMActivity main) {
        View entry = JobSteps.tab(main, AccountFragment.class).requireView().findViewById(R.id.audio_live_layout);
        assertTrue(JobSteps.settleUntil(entry::isShown));
        tap(entry);
        Intent[] started = new Intent[1];
        assertTrue(JobSteps.settleUntil(() -> (started[0] = Shadows.shadowOf(main).getNextStartedActivity()) != null));
        return Robolectric.buildActivity(AudioLiveRoomActivity.class, started[0]).setup().get();
    }
}
