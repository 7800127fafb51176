/*
 * Stand-in for DKPlayer's PlayerLog (DKPlayer is not served): the player's debug log, written to
 * logcat when the player config turns logging on.
 */
package com.dueeeke.videoplayer.util;

import android.util.Log;

import com.dueeeke.videoplayer.player.DKVideoViewConfig;
import com.dueeeke.videoplayer.player.DKVideoViewManager;

public final class PlayerLog {

    private static final String TAG = "DKPlayer";

    private PlayerLog() {
    }

    public static void d(String message) {
        DKVideoViewConfig config = DKVideoViewManager.getConfig();
        if (config != null && config.logEnabled) {
            Log.d(TAG, message);
        }
    }
}
