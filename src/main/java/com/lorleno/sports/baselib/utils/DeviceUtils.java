package com.lorleno.sports.baselib.utils;

import android.content.res.Configuration;

/**
 * Form factor of the device: tablet (smallest width 600dp+), foldable (unfolded, 480-599dp) and
 * orientation.
 */
public class DeviceUtils {

    private static Configuration config() {
        return ResourceUtils.getAppContext().getResources().getConfiguration();
    }

    public static boolean isTablet() {
        return config().smallestScreenWidthDp >= 600;
    }

    public static boolean isFoldDevice() {
        int width = config().smallestScreenWidthDp;
        return width >= 480 && width < 600;
    }

    public static boolean isLandscape() {
        return config().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
