/*
 * Stand-in for DKPlayer's CompleteView (DKPlayer is not served): shown when playback has ended;
 * its replay button plays the video again from the start.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import com.dueeeke.videoplayer.player.DKVideoView;

public class CompleteView extends ComponentView {

    public CompleteView(Context context) {
        this(context, null);
    }

    public CompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addIcon(android.R.drawable.ic_menu_rotate, Gravity.CENTER).setOnClickListener(v -> {
            if (controlWrapper != null) {
                controlWrapper.replay(true);
            }
        });
    }

    @Override
    protected boolean isShownIn(int playState, int playerState) {
        return playState == DKVideoView.STATE_PLAYBACK_COMPLETED;
    }
}
