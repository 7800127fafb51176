package com.lorleno.sports.baselib.utils;

import android.app.Activity;

/** Window handling shared by the app's dialog-styled screens. */
public class AppManager {

    /**
     * Called right after a dialog-styled screen calls finish(): it is still the newest open
     * screen, and it leaves without the window's exit animation.
     */
    public static void afterDialogFinish() {
        Activity top = ActivityStack.getTopActivity();
        if (top != null && top.isFinishing()) {
            top.overridePendingTransition(0, 0);
        }
    }
}
