package com.lorleno.sports.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.prefs.SpUtils;
import launch.JobSteps;
import update.ApiResult;
import update.UpdateManager;
import static launch.JobSteps.tap;

/** The full-APK prompt: confirming installs the latest version's downloaded full APK. */
@RunWith(RobolectricTestRunner.class)
public class FullApkUpgradeTest {
    @Test
    public void confirmingInstallsTheFullApk() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/full.apk", exchange -> {
            exchange.sendResponseHeaders(200, 4);
            exchange.getResponseBody().write("PK-3".getBytes());
            exchange.close();
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.init(app);
        ApiResult version = new Gson().fromJson("{\"version\":\"3.0.0\",\"url\":\"http://127.0.0.1:"
                + server.getAddress().getPort() + "/full.apk\"}", ApiResult.class);
        UpdateManager.getInstance().download(version, new ArrayList<>());
        assertTrue(JobSteps.settleUntil(() -> UpdateManager.getInstance().isDownloaded(version)));
        server.stop(0);
        Robolectric.buildActivity(FullApkDialogActivity.class, new Intent(app, FullApkDialogActivity.class)).setup();
        Dialog prompt = ShadowDialog.getLatestDialog();
        ArrayList<View> confirm = new ArrayList<>();
        prompt.getWindow().getDecorView().findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
        tap(confirm.get(0));
        assertEquals(app.getString(com.lorleno.sports.R.string.full_apk_upgrade_toast), ShadowToast.getTextOfLatestToast());
        Intent install = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
