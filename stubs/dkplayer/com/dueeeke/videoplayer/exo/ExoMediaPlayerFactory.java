package com.dueeeke.videoplayer.exo;

import android.content.Context;
import android.media.MediaPlayer;

import com.dueeeke.videoplayer.player.PlayerFactory;

/**
 * Stand-in for DKPlayer's ExoPlayer factory (DKPlayer and ExoPlayer's DKPlayer binding are not
 * served): like IjkPlayerFactory it hands out the platform MediaPlayer.
 */
public class ExoMediaPlayerFactory extends PlayerFactory<MediaPlayer> {

    public static ExoMediaPlayerFactory create() {
        return new ExoMediaPlayerFactory();
    }

    @Override
    public MediaPlayer createPlayer(Context context) {
        return new MediaPlayer();
    }
}
