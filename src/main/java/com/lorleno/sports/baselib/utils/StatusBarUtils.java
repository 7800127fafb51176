package com.lorleno.sports.baselib.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Status bar icon colour; called as {@code StatusBarUtils.INSTANCE}.
 */
public class StatusBarUtils {

    public static final StatusBarUtils INSTANCE = new StatusBarUtils();

    /** Dark status bar icons (for a light bar) when {@code light} is true. */
    public void setLightMode(Activity activity, boolean light) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
