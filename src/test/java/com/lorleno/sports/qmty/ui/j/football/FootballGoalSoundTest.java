package com.lorleno.sports.qmty.ui.j.football;

import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.prefs.MmkvUtils;
import static launch.JobSteps.tap;

/** The goal sound picked in the football score settings' sound dialog is kept and named in its row. */
@RunWith(RobolectricTestRunner.class)
public class FootballGoalSoundTest {
    @Test
    public void thePickedGoalSoundIsKeptAndNamed() throws Exception {
        WebViewActivity settings = ScoreSettingsTest.open(openMainScreen());
        assertTrue(shows(settings.findViewById(zd.IdRes2.m9g), "默认"));
        tap(settings.findViewById(zd.IdRes2.m9z));
        Dialog sounds = ShadowDialog.getLatestDialog();
        tap(sounds.findViewById(res.IdRes2.voice_horn));
        assertTrue(settleUntil(() -> shows(settings.findViewById(zd.IdRes2.m9g), "号角")));
        assertTrue(!sounds.isShowing());
        assertEquals("Voice_Horn", MmkvUtils.getString("FOOTBALL_GET_SCORE_VOICE_TYPE", ""));
    }
}
