package com.lorleno.sports.baselib.utils;

import android.content.pm.ApplicationInfo;

/**
 * Whether the installed app is a debuggable build.
 */
public class DebugUtils {

    public static boolean isDebug() {
        try {
            return (ResourceUtils.getAppContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }
}
