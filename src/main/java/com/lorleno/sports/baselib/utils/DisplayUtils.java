package com.lorleno.sports.baselib.utils;

import android.graphics.drawable.Drawable;

/**
 * Dimension and drawable resources; see {@link ResourceUtils}.
 */
public class DisplayUtils {

    public static float getDimension(int resId) {
        return ResourceUtils.getDimension(resId);
    }

    public static Drawable getDrawable(int resId) {
        return ResourceUtils.getDrawable(resId);
    }
}
