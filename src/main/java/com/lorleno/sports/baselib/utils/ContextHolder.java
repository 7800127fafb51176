package com.lorleno.sports.baselib.utils;

import android.content.Context;

/**
 * The application context and its resources; see {@link ResourceUtils}.
 */
public class ContextHolder {

    public static Context getContext() {
        return ResourceUtils.getAppContext();
    }
}
