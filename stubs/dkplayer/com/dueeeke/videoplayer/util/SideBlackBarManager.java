/*
 * Stand-in for the player's side-black-bar helper (in DKPlayer's util package; not served). It
 * would take down the views drawn over the black bars beside a letterboxed video; the stand-in
 * player decodes nothing and draws no such bars, so clear() has nothing to take down.
 */
package com.dueeeke.videoplayer.util;

public final class SideBlackBarManager {

    private static final SideBlackBarManager INSTANCE = new SideBlackBarManager();

    private SideBlackBarManager() {
    }

    public static SideBlackBarManager getInstance() {
        return INSTANCE;
    }

    public void clear() {
    }
}
