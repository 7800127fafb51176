package com.lorleno.sports.qmty.ui.j.football;

import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.prefs.MmkvUtils;
import static launch.JobSteps.tap;

/** A followed-match push switched on in the football score settings' push dialog is saved when it closes and counts in the push row. */
@RunWith(RobolectricTestRunner.class)
public class FootballPushSettingsTest {
    @Test
    public void aPushSwitchedOnCountsInThePushRowOnceSaved() throws Exception {
        WebViewActivity settings = ScoreSettingsTest.open(openMainScreen());
        tap(settings.findViewById(zd.IdRes2.rmg));
        Dialog push = ShadowDialog.getLatestDialog();
        assertTrue(shows(push.findViewById(res.IdRes2.push_count), "0/7"));
        tap(push.findViewById(res.IdRes2.push_start));
        assertTrue(shows(push.findViewById(res.IdRes2.push_count), "1/7"));
        push.dismiss();
        assertTrue(settleUntil(() -> shows(settings.findViewById(zd.IdRes2.m9y), "1/7")));
        assertTrue(MmkvUtils.getBoolean("f_attPushStart", false));
    }
}
