package com.lorleno.sports.main.anchor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import stubserver.StubServer;
import static launch.JobSteps.tap;

/** A user whose anchor application is on file is sent from the account tab's anchor entry to its state: in review. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationStateFromAccountTabTest {

    @Test
    public void theAnchorEntryShowsTheApplicationInReview() throws Exception {
        StubServer.startForTests();
        StubServer.fileAnchorApplication(JobSteps.signIn("13900005556").getUid());
        SkinMActivity main = JobSteps.openMainScreen();
        View apply = JobSteps.tab(main, AccountFragment.class).requireView().findViewById(R.id.anchor_apply_layout);
        assertTrue(JobSteps.settleUntil(apply::isShown));
        tap(apply);
        Intent[] started = new Intent[1];
        assertTrue(JobSteps.settleUntil(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null));
        assertEquals(StreamQualityActivity.class.getName(), started[0].getComponent().getClassName());
        StreamQualityActivity page = Robolectric.buildActivity(StreamQualityActivity.class, started[0]).setup().get();
        assertTrue(JobSteps.settleUntil(() -> JobSteps.shows(page.getWindow().getDecorView(), "审核中")));
        assertTrue(page.findViewById(R.id.result_layout).isShown());
    }
}
