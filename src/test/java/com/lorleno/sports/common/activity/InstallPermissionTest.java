package com.lorleno.sports.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import app.core.prefs.SpUtils;

/** The install-permission screen asks the system to allow installs from the app; once allowed, the downloaded APK goes to the installer. */
@RunWith(RobolectricTestRunner.class)
public class InstallPermissionTest {
    @Test
    public void onceInstallsAreAllowedTheApkGoesToTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.init(app);
        File apk = new File(app.getFilesDir(), "2.0.0.apk");
        Files.write(apk.toPath(), "PK-new-version".getBytes());
        InstallPermissoinActivity.start(app, apk.getPath());
        InstallPermissoinActivity screen = Robolectric.buildActivity(InstallPermissoinActivity.class,
                Shadows.shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowActivity.IntentForResult ask = Shadows.shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, ask.intent.getAction());
        assertEquals("package:" + app.getPackageName(), ask.intent.getDataString());
        Shadows.shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        Shadows.shadowOf(screen).receiveResult(ask.intent, Activity.RESULT_OK, null);
        Intent install = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(screen.isFinishing());
    }
}
