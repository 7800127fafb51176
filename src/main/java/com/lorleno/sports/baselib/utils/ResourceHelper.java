package com.lorleno.sports.baselib.utils;

/**
 * String resources of the app; see {@link ResourceUtils}.
 */
public class ResourceHelper {

    public static String getString(int resId) {
        return ResourceUtils.getString(resId);
    }
}
