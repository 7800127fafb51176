/*
 * Stand-in for DKPlayer's VodControlView (DKPlayer is not served): the bottom bar of an on-demand
 * video with a play/pause button and the progress bar, shown while the video plays or is paused.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.dueeeke.videoplayer.player.DKVideoView;

public class VodControlView extends ComponentView {

    protected final LinearLayout bar;
    private final SeekBar seekBar;

    public VodControlView(Context context) {
        this(context, null);
    }

    public VodControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bar = addBar(Gravity.BOTTOM);
        addPlayButton(bar);
        seekBar = new SeekBar(context);
        seekBar.setMax(1000);
        bar.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    @Override
    public void setProgress(int duration, int position) {
        seekBar.setProgress(duration > 0 ? (int) (position * 1000L / duration) : 0);
    }

    @Override
    protected boolean isShownIn(int playState, int playerState) {
        return playState == DKVideoView.STATE_PLAYING || playState == DKVideoView.STATE_PAUSED;
    }
}
