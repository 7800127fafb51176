package com.lorleno.sports.baselib.utils;

import android.view.View;

/**
 * The short fade-in that views get when a page is shown.
 */
public class EffectUtils {

    public static void applyEffect(View view) {
        if (view == null) {
            return;
        }
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(300L).start();
    }
}
