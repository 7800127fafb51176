/*
 * Stand-in for DKPlayer's ControlWrapper (DKPlayer is not served): what a control component is
 * given to drive the player and its controller.
 */
package com.dueeeke.videoplayer.controller;

import android.app.Activity;

import com.dueeeke.videoplayer.player.DKVideoView;

public class ControlWrapper {
    private final DKVideoView<?> player;
    private final BaseVideoController controller;

    public ControlWrapper(DKVideoView<?> player, BaseVideoController controller) {
        this.player = player;
        this.controller = controller;
    }

    public void start() {
        player.start();
    }

    public void replay(boolean resetPosition) {
        player.replay(resetPosition);
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void togglePlay() {
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
    }

    public boolean isMute() {
        return player.isMute();
    }

    public void setMute(boolean mute) {
        player.setMute(mute);
    }

    public boolean isFullScreen() {
        return player.isFullScreen();
    }

    public void toggleFullScreen(Activity activity) {
        controller.toggleFullScreen(activity);
    }

    public void seekTo(long position) {
        player.seekTo(position);
    }
}
