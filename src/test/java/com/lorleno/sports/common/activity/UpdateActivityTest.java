package com.lorleno.sports.common.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.core.prefs.SpUtils;
import update.ApiResult;
import update.UpdateManager;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.tap;

/**
 * A new version offered through UpdateActivity: confirming the update downloads its APK from the
 * server (a small one on this machine) and hands the file to the system installer, also when 安装 is pressed while it runs.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateActivityTest {

    private final byte[] apk = "PK-new-version".getBytes();
    private HttpServer server;
    private final CountDownLatch rest = new CountDownLatch(1);

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            exchange.getResponseBody().write(apk);
            exchange.close();
        });
        server.createContext("/slow.apk", exchange -> { // the first bytes, then the rest once the test lets it
            exchange.sendResponseHeaders(200, apk.length);
            exchange.getResponseBody().write(apk, 0, 2);
            exchange.getResponseBody().flush();
            try {
                rest.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.getResponseBody().write(apk, 2, apk.length - 2);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        rest.countDown();
        server.stop(0);
    }

    @Test
    public void confirmingDownloadsTheApkAndOpensTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.init(app);
        ApiResult version = new Gson().fromJson("{\"version\":\"2.0.0\",\"title\":\"2.0.0\",\"url\":\"http://127.0.0.1:"
                + server.getAddress().getPort() + "/app.apk\"}", ApiResult.class);
        UpdateActivity.launch(app, version, true, 0);
        Intent offer = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(UpdateActivity.class, offer).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(com.lorleno.sports.R.id.start2_update_confirm));
        Intent[] install = new Intent[1];
        assertTrue(settleUntil(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null)); // the download runs on its own thread
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertArrayEquals(apk, Files.readAllBytes(new File(UpdateManager.getInstance().getFilePath(version)).toPath()));

        // the next version's 安装, pressed while its download still runs, leaves it going to the installer
        ApiResult next = new Gson().fromJson("{\"version\":\"2.0.1\",\"title\":\"2.0.1\",\"url\":\"http://127.0.0.1:"
                + server.getAddress().getPort() + "/slow.apk\"}", ApiResult.class);
        UpdateActivity.launch(app, next, true, 0);
        Robolectric.buildActivity(UpdateActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        tap(ShadowDialog.getLatestDialog().findViewById(com.lorleno.sports.R.id.start2_update_confirm));
        ArrayList<View> buttons = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(buttons, "安装", View.FIND_VIEWS_WITH_TEXT);
        tap(buttons.get(0));
        rest.countDown();
        assertTrue(settleUntil(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null));
    }
}
