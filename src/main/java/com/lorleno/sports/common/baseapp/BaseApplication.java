package com.lorleno.sports.common.baseapp;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import app.core.prefs.SpUtils;
import app.network.DomainConfigApi;
import config.ActivityConfig;

/**
 * Base of the app's Application. It holds the instance for static access, tells the main process
 * apart, opens both preference stores before any subclass code reads them, and then hands the
 * HTTP set-up to initNetwork().
 */
public abstract class BaseApplication extends Application {

    private static BaseApplication instance;

    /**
     * True when this process is the app's main process (process name equal to the package name).
     */
    protected boolean isMainProcess = true;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        isMainProcess = checkMainProcess();
        SpUtils.init(this);
        MMKV.initialize(this);
        initNetwork();
    }

    @Override
    public void onTerminate() {
        stopServices();
        super.onTerminate();
    }

    /**
     * Server clock as last synced by DomainConfigApi, advanced by the time elapsed since.
     */
    public long getServerTime() {
        return DomainConfigApi.getServerTime();
    }

    /**
     * Configures the HTTP layer; called once from onCreate after the preference stores are open.
     */
    protected abstract void initNetwork();

    public abstract int getFlavor();

    public abstract ActivityConfig createConfig();

    public abstract boolean isDebugLogEnabled();

    public abstract boolean isFeatureEnabled();

    public abstract void onLaunchReady();

    /**
     * Called from onTerminate; subclasses stop the services they started.
     */
    protected void stopServices() {
    }

    private boolean checkMainProcess() {
        String name = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            name = Application.getProcessName();
        }
        if (TextUtils.isEmpty(name)) {
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null && am.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                    if (info.pid == Process.myPid()) {
                        name = info.processName;
                    }
                }
            }
        }
        return TextUtils.isEmpty(name) || getPackageName().equals(name);
    }
}
