package com.lorleno.sports.mission;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import launch.JobSteps;
import w8.IdRes;
import static launch.JobSteps.tap;

/** The mission centre's invite-a-friend mission asks the server for the user's share link and shows it as a QR code drawn at the image's size; the close button closes it. */
@RunWith(RobolectricTestRunner.class)
public class MissionAddFriendDialogTest {
    @Test
    public void theInviteMissionShowsTheShareLinksQrCode() throws Exception {
        stubserver.StubServer.startForTests();
        JobSteps.signIn("13900000242");
        AudioLiveRoomActivity centre = MissionCentreFromAccountTest.openFromAccountTab(JobSteps.openMainScreen());
        View[] row = new View[1];
        assertTrue(JobSteps.settleUntil(() -> (row[0] = WatchLiveMissionTest.rowOf(centre.getWindow().getDecorView(), "邀请好友")) != null));
        tap(row[0]);
        assertTrue(JobSteps.settleUntil(() -> ShadowDialog.getLatestDialog() instanceof MissionAddFriendDialog && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(JobSteps.settleUntil(() -> dialog.<ImageView>findViewById(IdRes.p9).getDrawable() != null
                && dialog.<ImageView>findViewById(IdRes.p9).getDrawable().getIntrinsicHeight() > 0)); // an image of no height got no code
        assertTrue(dialog.findViewById(IdRes.jv).getHeight() > 0);
        Thread.sleep(600); // taps within half a second of the mission's are ignored, on the wall clock that the debounce reads
        tap(dialog.findViewById(IdRes.jv));
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }
}
