/*
 * Stand-in for DKPlayer's control component (DKPlayer is not served), in the form the app
 * implements it: a view laid over the player that is attached to a ControlWrapper, shown and
 * hidden with the controls, and told of play state, player state, progress and lock changes.
 */
package com.dueeeke.videoplayer.controller;

import android.view.View;
import android.view.animation.Animation;

public interface IControlComponent {
    void attach(ControlWrapper controlWrapper);

    View getView();

    void show(Animation anim);

    void hide(Animation anim);

    void onPlayStateChanged(int playState);

    void onPlayerStateChanged(int playerState);

    void setProgress(int duration, int position);

    void onLockStateChanged(boolean isLocked);

    void adjustView(int bottomMargin, int bubbleViewHeight);
}
