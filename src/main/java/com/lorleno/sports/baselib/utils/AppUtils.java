package com.lorleno.sports.baselib.utils;

import android.content.Context;

/**
 * The application context and its resources; see {@link ResourceUtils}.
 */
public class AppUtils {

    public static Context getContext() {
        return ResourceUtils.getAppContext();
    }

    public static String getString(int resId) {
        return ResourceUtils.getString(resId);
    }

    public static float getDimension(int resId) {
        return ResourceUtils.getDimension(resId);
    }
}
