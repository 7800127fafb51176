package com.dueeeke.videoplayer.player;

/**
 * Stand-in for DKPlayer's VideoViewManager (DKPlayer is not served): holds the app-wide config
 * that video views read.
 */
public class DKVideoViewManager {

    private static DKVideoViewConfig config;

    public static void setConfig(DKVideoViewConfig newConfig) {
        config = newConfig;
    }

    public static DKVideoViewConfig getConfig() {
        return config;
    }
}
