package com.lorleno.sports.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import app.core.prefs.SpUtils;
import launch.JobSteps;
import stubserver.StubServer;
import update.ApiResult;
import static launch.JobSteps.tap;

/** The out-of-service notice, opened by its start method, names the app's web site from the server and its button opens it. */
@RunWith(RobolectricTestRunner.class)
public class ServiceStoppedNoticeTest {
    @Test
    public void theNoticeSendsTheUserToTheWebSite() throws Exception {
        String site = StubServer.startForTests();
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.init(app);
        DepretedAlertActivity.start(app, new ApiResult());
        DepretedAlertActivity notice = Robolectric.buildActivity(DepretedAlertActivity.class,
                Shadows.shadowOf(app).getNextStartedActivity()).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(JobSteps.settleUntil(() -> JobSteps.shows(dialog.getWindow().getDecorView(), "当前版本已停止服务，请前往：" + site + "，下载新版本")));
        ArrayList<View> button = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(button, "确定", View.FIND_VIEWS_WITH_TEXT);
        tap(button.get(0));
        Intent open = Shadows.shadowOf(notice).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(site, open.getDataString());
        assertTrue(notice.isFinishing());
    }
}
