package com.lorleno.sports.common.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import com.lorleno.sports.common.data.bean.MissionBean;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.core.prefs.SpUtils;
import launch.JobSteps;

/** The check-in screen, opened by its start method, shows the streak and each mission with its reward; closing it ends the screen. */
@RunWith(RobolectricTestRunner.class)
public class MissionCheckInTest {
    @Test
    public void theCheckInDialogShowsTheStreakAndTheMissions() {
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.init(app);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get(); // a screen starts it, as its start method needs
        MissionActivity.start(caller, new ArrayList<>(Arrays.asList(new MissionBean("每日签到", "10", "金币", "1"),
                new MissionBean("观看直播", "5", "金币", "0"))), "3");
        ActivityController<MissionActivity> screen = Robolectric.buildActivity(MissionActivity.class,
                Shadows.shadowOf(caller).getNextStartedActivity()).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(JobSteps.shows(dialog.getWindow().getDecorView(), "已连续签到3天"));
        assertTrue(JobSteps.shows(dialog.getWindow().getDecorView(), "✓第3天"));
        assertTrue(JobSteps.shows(dialog.getWindow().getDecorView(), "✓ 每日签到  +10金币"));
        assertTrue(JobSteps.shows(dialog.getWindow().getDecorView(), "○ 观看直播  +5金币"));
        dialog.dismiss();
        assertTrue(JobSteps.settleUntil(() -> screen.get().isFinishing()));
    }
}
