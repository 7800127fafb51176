package com.dueeeke.videoplayer.ijk;

import android.content.Context;
import android.media.MediaPlayer;

import com.dueeeke.videoplayer.player.PlayerFactory;

/**
 * Stand-in for DKPlayer's ijkplayer factory (DKPlayer and its native ijkplayer are not served):
 * it hands out the platform MediaPlayer.
 */
public class IjkPlayerFactory extends PlayerFactory<MediaPlayer> {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }

    @Override
    public MediaPlayer createPlayer(Context context) {
        return new MediaPlayer();
    }
}
