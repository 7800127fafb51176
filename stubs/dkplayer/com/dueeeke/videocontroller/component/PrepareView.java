/*
 * Stand-in for DKPlayer's PrepareView (DKPlayer is not served): the cover and play button shown
 * before playback and while it prepares. After setClickStart() a tap on it starts playback.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dueeeke.videoplayer.player.DKVideoView;

public class PrepareView extends ComponentView {

    protected final ImageView thumb;
    private boolean clickStart;

    public PrepareView(Context context) {
        this(context, null);
    }

    public PrepareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumb = new ImageView(context);
        thumb.setId(idNamed(thumbIdName()));
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addIcon(android.R.drawable.ic_media_play, Gravity.CENTER);
        setOnClickListener(v -> onTap());
        setVisibility(VISIBLE); // shown before playback, in the idle state, also where no player is attached yet
    }

    /** The name of the cover's id; the app looks it up by that id. */
    protected String thumbIdName() {
        return "vs";
    }

    public void setClickStart() {
        clickStart = true;
    }

    protected boolean isClickStart() {
        return clickStart;
    }

    protected void onTap() {
        if (clickStart && controlWrapper != null) {
            controlWrapper.start();
        }
    }

    @Override
    protected boolean isShownIn(int playState, int playerState) {
        return playState == DKVideoView.STATE_IDLE || playState == DKVideoView.STATE_PREPARING;
    }
}
