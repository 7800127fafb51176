package com.lorleno.sports.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

import launch.JobSteps;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import res.IdRes2;
import static launch.JobSteps.tap;

/** The QR scan (nothing starts it) reads an album picture that holds no code and opens the help centre, whose close button closes it. */
@RunWith(RobolectricTestRunner.class)
public class HelpCenterFromScanTest {
    @Test
    public void aPictureWithoutACodeOpensTheHelpCentre() throws Exception {
        SysMesDetailsActivity scan = Robolectric.buildActivity(SysMesDetailsActivity.class).setup().get();
        tap(((android.view.View) com.lorleno.sports.main.liveroom.activity.LiveRoomFromAnchorsTest.find(scan.getWindow().getDecorView(), "相册", false).getParent())); // the word that shows
        assertTrue(JobSteps.settleUntil(() -> shadowOf(scan).peekNextStartedActivityForResult() != null));
        File picture = File.createTempFile("album", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent chooser = shadowOf(scan).getNextStartedActivityForResult().intent;
        shadowOf(scan).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent[] help = new Intent[1];
        assertTrue(JobSteps.settleUntil(() -> (help[0] = shadowOf(scan).getNextStartedActivity()) != null && help[0].getComponent() != null)); // after the picker's chooser
        assertEquals(HelpCenterActivity.class.getName(), help[0].getComponent().getClassName());
        HelpCenterActivity page = Robolectric.buildActivity(HelpCenterActivity.class, help[0]).setup().get();
        assertTrue(page.findViewById(IdRes2.help_center_title_bar).isShown());
        tap(page.findViewById(IdRes2.btn_close));
        assertTrue(page.isFinishing());
    }
}
