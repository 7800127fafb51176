/*
 * Stand-in for DKPlayer's ErrorView (DKPlayer is not served): shown when playback failed; a tap
 * tries the same url again from where it stopped.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import com.dueeeke.videoplayer.player.DKVideoView;

public class ErrorView extends ComponentView {

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addIcon(android.R.drawable.ic_dialog_alert, Gravity.CENTER);
        setOnClickListener(v -> retry());
    }

    protected void retry() {
        if (controlWrapper != null) {
            controlWrapper.replay(false);
        }
    }

    @Override
    protected boolean isShownIn(int playState, int playerState) {
        return playState == DKVideoView.STATE_ERROR;
    }
}
