/*
 * Stand-in for Stetho's LogUtil (com.facebook.stetho:stetho is not served at the version the app
 * used): its tagged logging, written to logcat.
 */
package com.facebook.stetho.common;

import android.util.Log;

public final class LogUtil {

    private LogUtil() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
