/*
 * Base activity for the main screens. initView subscribes to a logout event that clears the
 * session and sends the user to login. The back key needs two presses within two seconds to exit
 * the process. On resume, a new intent or a network comeback, it asks AppRefreshManager to
 * schedule a refresh. handleLaunchParams reports the launch channel. checkDialog is a gated
 * overlay-permission prompt, but isCheckDisabled returns true, so checkDialog returns at its first
 * test.
 */
package com.lorleno.sports1.app.ui.main;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import support.ChannelAuthority;
import support.SupportApi;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.R;
import com.lorleno.sports.baselib.utils.KeyboardUtils;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.base.BaseActivity;
import com.lorleno.sports.common.base.LifecycleHandler;
import com.lorleno.sports.common.manager.UserManager;

import app.AppContextHolder;

import app.startup.AppRefreshManager;

import app.core.prefs.AppRouter;
import app.core.prefs.JsonUtils2;

import launch.LaunchParamReader;

import overlay.OverlayPolicy;

import pub.devrel.easypermissions.AfterPermissionGranted;

import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

import feature.FeatureSwitch;

public abstract class BaseMainActivity extends BaseActivity {
    /**
     * Starts at 0, so the first back press always shows the hint.
     */
    private long lastBackPressTime = 0;
    private long lastResumeTime;
    /**
     * Counts checkDialog calls that pass every gate. Calls 1 to 4 raise it to 4; the fifth sees 4
     * > 3, runs the overlay check and resets it to 0.
     */
    protected int checkCount = 0;

    protected Handler handler = new LifecycleHandler(this);

    /**
     * Returning true makes checkDialog exit before any other gate.
     */
    private boolean isCheckDisabled() {
        return true;
    }


    protected void checkLoginState() {
        try {
            // Schedules the next refresh only when the manager does not report recent activity;
            // any failure is printed and ignored.
            if (!AppRefreshManager.getInstance(this).isRecentlyActive()) {
                AppRefreshManager.getInstance(this).scheduleNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void handleLaunchParams () {
        try {
            // Nothing is reported when the string is null or empty. A non-string value in the map
            // throws ClassCastException, which is caught below.
            String params = LaunchParamReader.read(ResourceUtils.getKey(), (Application) AppContextHolder.get());
            if (!TextUtils.isEmpty(params)) {
                Map map = JsonUtils2.toMap(params);
                String channel = (String) map.get("channel");
                String callback = (String) map.get("callback");
                String taskId = (String) map.get("taskid");
                SupportApi supportApi = new SupportApi();
                // Only channel is sent; callback and taskId are read from the map but not passed
                // on.
                supportApi.reportAccessLog(channel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Subclasses must call super so the logout observer below is registered.
     */
    @CallSuper
    @Override
    protected void initView() {

        // The observer is bound to this activity's lifecycle. Every event clears the user and
        // session, but the toast, the login navigation and the follow-up event happen only once
        // until the handled flag is reset elsewhere.
        LiveEventBus.get("KEY_LOGOUT_CODE_9530__", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String outMessage) {

                UserManager.setUser(null);//置空用户数据
                UserManager.clearSession();
                if (!UserManager.isLogoutHandled()) {
                    UserManager.setLogoutHandled(true);
                    showErrorToast(outMessage);
                    AppRouter.navigateToLogin(BaseMainActivity.this);

                    // Fires the follow-up logout event with an empty payload after navigating to
                    // login.
                    LiveEventBus.get("KEY_LOGOUT_CODE_9530__SUB", String.class).post("");
                }
            }
        });

    }

    protected void onExtraInit() {
    }


    @Override
    protected void initListener() {
    }

    @Override
    protected void onAfterInit() {

        super.onAfterInit();
    }

    @Override
    protected void initContent() {

    }

    /**
     * EasyPermissions calls this again once request 1204 is granted. The gates run in order:
     * disabled switch, feature switch, channel permission, then the call count.
     */
    @AfterPermissionGranted(1204)
    protected void checkDialog() {
        if (isCheckDisabled()) {
            return;
        }

        if (!FeatureSwitch.isEnabled()) {
            return;
        }

        if (!ChannelAuthority.hasPermission()) {
            return;
        }

        if (checkCount > 3) {
            String versionRelease = Build.VERSION.SDK;
            if (!OverlayPolicy.shouldSkip(this)) {
                // SDK is the API level as a string; canDrawOverlays exists from API 23, so older
                // devices never open the overlay settings.
                if (Integer.parseInt(versionRelease) >= 23 && !Settings.canDrawOverlays(this)) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    // The result comes back to onActivityResult with request code 2005.
                    startActivityForResult(intent, 2005);
                }
            }

            checkCount = 0;
        } else {
            checkCount += 1;
        }
    }

    @Override
    protected void initActivity(@Nullable Bundle savedInstanceState) {
        super.initActivity(savedInstanceState);

    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at t shows hint y and records t. A press at t+1500 is within 2000
            // ms and exits; a press at t+2500 shows the hint again.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                showErrorToast(getString(R.string.y));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // The refresh runs before finish so it starts while the activity still exists.
                AppRefreshManager.getInstance(this).refreshNow();
                finish();

                try {
                    // Ends the whole process, not just this activity; any exception is silently
                    // ignored.
                    System.exit(0);

                } catch (Exception e) {

                }

            }

            // Consuming the back event keeps super.onKeyDown from finishing the activity on the
            // first press.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        checkLoginState();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 1204 is forwarded, so only checkDialog's @AfterPermissionGranted can be
        // triggered from here.
        if (requestCode == 1204) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        KeyboardUtils.hideKeyboard();

        long currentTimeMillis = System.currentTimeMillis();
        // Resumes less than 1000 ms apart leave the recorded time unchanged.
        if (currentTimeMillis - lastResumeTime > 1000) {
            lastResumeTime = currentTimeMillis;
        }

        checkLoginState();
    }

    @Override
    public void onNetworkChanged(boolean isAvailable) {

        // A lost connection does nothing; only a regained one rechecks the login state.
        if (isAvailable) {

            try {
                checkLoginState();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
