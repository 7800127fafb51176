package com.dueeeke.videoplayer.player;

import android.content.Context;

/**
 * Stand-in for DKPlayer's PlayerFactory (DKPlayer is not served): makes the player a video view
 * plays through.
 */
public abstract class PlayerFactory<P> {
    public abstract P createPlayer(Context context);
}
