/*
 * Stands in for the app's own bottom bar of news and post videos (in the player's package; not in
 * the first commit): the on-demand bar plus a mute button, which can be hidden.
 */
package com.dueeeke.videocontroller.component.news;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.controller.ControlWrapper;

public class NewsVodControlView extends VodControlView {

    private final ImageView muteButton;
    private boolean mute;

    public NewsVodControlView(Context context) {
        this(context, null);
    }

    public NewsVodControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        muteButton = addIcon(bar, 0);
        muteButton.setOnClickListener(v -> setMute(!mute));
        showMute();
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        super.attach(controlWrapper);
        mute = controlWrapper.isMute();
        showMute();
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        if (controlWrapper != null) {
            controlWrapper.setMute(mute);
        }
        showMute();
    }

    public void setmMuteButtonVisible(boolean visible) {
        muteButton.setVisibility(visible ? VISIBLE : GONE);
    }

    private void showMute() {
        muteButton.setImageResource(mute ? android.R.drawable.ic_lock_silent_mode : android.R.drawable.ic_lock_silent_mode_off);
    }
}
