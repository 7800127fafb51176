/*
 * Stand-in for Tencent's SuperPlayerView (the player module of Tencent's LiteAV player demo; not a
 * served artifact). In the app it is a DKPlayer-style video view, so the stand-in is the stand-in
 * DKVideoView: it keeps the url, play state, position and mute flag, decodes nothing, and calls its
 * controller and listeners (SuperPlayerView.OnStateChangeListener is the inherited one).
 */
package com.tencent.superplayer;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.player.DKVideoView;

public class SuperPlayerView extends DKVideoView<Object> {

    public SuperPlayerView(Context context) {
        super(context);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
