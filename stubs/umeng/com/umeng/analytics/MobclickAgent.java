package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the UMeng analytics SDK (com.umeng.umsdk:common, not served). Events are written
 * to the log instead of being sent to UMeng.
 */
public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, "event " + eventId);
    }
}
