package com.lorleno.sports.qmty1.ui.detail;

import android.app.Activity;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Keeps the stack of article pages short: each article page that opens posts "key_close_news_text",
 * on which the pages already open close themselves while more than two are counted.
 */
public final class LifecycleAutoManager {

    private LifecycleAutoManager() {
    }

    public static void bind(Activity activity) {
        LiveEventBus.get("key_close_news_text", String.class).post(activity.getClass().getName());
    }
}
