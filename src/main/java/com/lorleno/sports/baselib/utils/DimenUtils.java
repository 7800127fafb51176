package com.lorleno.sports.baselib.utils;

/**
 * Dimension resources in pixels; see {@link ResourceUtils}.
 */
public class DimenUtils {

    public static float getDimension(int resId) {
        return ResourceUtils.getDimension(resId);
    }
}
