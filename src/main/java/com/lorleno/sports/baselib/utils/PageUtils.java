package com.lorleno.sports.baselib.utils;

import android.app.Activity;

/**
 * Leaves a screen as the back key would.
 */
public class PageUtils {

    public static void goBack(Activity activity) {
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
