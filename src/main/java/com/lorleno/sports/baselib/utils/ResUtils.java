package com.lorleno.sports.baselib.utils;

/**
 * String resources of the app; see {@link ResourceUtils}.
 */
public class ResUtils {

    public static String getString(int resId) {
        return ResourceUtils.getString(resId);
    }
}
