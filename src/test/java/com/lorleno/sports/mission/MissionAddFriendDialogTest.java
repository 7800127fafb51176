package com.lorleno.sports.mission;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import w8.IdRes2;
import static launch.JobSteps.tap;

/** The add-friend mission's dialog, shown as the live room shows it: the share link's QR code is drawn at the image's size, and the close button closes it. */
@RunWith(RobolectricTestRunner.class)
public class MissionAddFriendDialogTest {
    @Test
    public void theQrCodeShowsAndTheDialogCloses() {
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        MissionAddFriendDialog dialog = new MissionAddFriendDialog(room);
        dialog.show();
        dialog.setShareUrl("https://example.invalid/invite/9");
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.<ImageView>findViewById(IdRes2.p9).getDrawable().getIntrinsicHeight() > 0); // an image of no height got no code
        assertTrue(dialog.findViewById(IdRes2.jv).getHeight() > 0);
        tap(dialog.findViewById(IdRes2.jv));
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }
}
