package com.lorleno.sports.baselib.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The server environment the build talks to, from the manifest meta-data APP_ENV: "dev", "test",
 * "beta", "staging", "offline" or "prod" (the default).
 */
public class EnvUtils {

    private static String env;

    private static synchronized String env() {
        if (env == null) {
            env = "prod";
            try {
                android.content.Context context = ResourceUtils.getAppContext();
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle data = info.metaData;
                if (data != null && data.getString("APP_ENV") != null) {
                    env = data.getString("APP_ENV");
                }
            } catch (Exception ignored) {
            }
        }
        return env;
    }

    public static boolean isDev() {
        return "dev".equals(env());
    }

    public static boolean isTest() {
        return "test".equals(env());
    }

    public static boolean isBeta() {
        return "beta".equals(env());
    }

    public static boolean isStaging() {
        return "staging".equals(env());
    }

    public static boolean isOfflineMode() {
        return "offline".equals(env());
    }

    public static boolean isProd() {
        return "prod".equals(env());
    }

    public static boolean isRelease() {
        return isProd();
    }

    public static boolean isDebug() {
        return DebugUtils.isDebug();
    }
}
