package com.lorleno.sports.qmty.ui.j.football;

import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import static launch.JobSteps.tap;

/** The match remind chosen in the football score settings' remind dialog shows in its row; 关闭 hides the remind options. */
@RunWith(RobolectricTestRunner.class)
public class FootballMatchRemindTest {
    @Test
    public void remindOffIsNamedAndHidesTheRemindOptions() throws Exception {
        WebViewActivity settings = ScoreSettingsTest.open(openMainScreen());
        View options = settings.findViewById(zd.IdRes2.m9q);
        assertTrue(shows(settings.findViewById(zd.IdRes2.mf0), "全部比赛"));
        assertTrue(options.getVisibility() == View.VISIBLE);
        tap(settings.findViewById(zd.IdRes2.m9n));
        tap(ShadowDialog.getLatestDialog().findViewById(res.IdRes2.match_remind_two));
        assertTrue(settleUntil(() -> shows(settings.findViewById(zd.IdRes2.mf0), "关闭")));
        assertTrue(options.getVisibility() == View.GONE);
    }
}
