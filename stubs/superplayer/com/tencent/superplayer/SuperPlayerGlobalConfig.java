/*
 * Stand-in for Tencent SuperPlayer's global config (not a served artifact): the app-wide render
 * mode (0 fills the view, 1 fits the video), which the app sets as the anchors tab shows and
 * hides its stream.
 */
package com.tencent.superplayer;

public final class SuperPlayerGlobalConfig {

    private static final SuperPlayerGlobalConfig INSTANCE = new SuperPlayerGlobalConfig();

    public int renderMode = 1;

    private SuperPlayerGlobalConfig() {
    }

    public static SuperPlayerGlobalConfig getInstance() {
        return INSTANCE;
    }
}
