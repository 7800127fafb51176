/*
 * Stand-in for DKPlayer's SharedPreferenceUtil (DKPlayer is not served): the player's own
 * preferences file.
 */
package com.dueeeke.videoplayer.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferenceUtil {

    private static SharedPreferenceUtil instance;
    private final SharedPreferences preferences;

    private SharedPreferenceUtil(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("dkplayer", Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferenceUtil getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreferenceUtil(context);
        }
        return instance;
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0L);
    }
}
