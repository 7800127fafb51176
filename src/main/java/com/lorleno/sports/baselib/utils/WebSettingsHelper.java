package com.lorleno.sports.baselib.utils;

import android.webkit.WebSettings;

/**
 * Settings every in-app web page shares: scripts, DOM storage, wide viewport and the cache.
 */
public class WebSettingsHelper {

    public static void configure(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }
}
