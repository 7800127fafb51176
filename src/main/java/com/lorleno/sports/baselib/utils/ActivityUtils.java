package com.lorleno.sports.baselib.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Screen-level helpers.
 */
public class ActivityUtils {

    /** Closes every screen opened on top of the given one, so it is shown again. */
    public static void clearTop(Class<? extends Activity> cls) {
        ActivityStack.finishAbove(cls);
    }

    /** Lets the window resize for the soft keyboard (web pages with inputs). */
    public static void setup(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
