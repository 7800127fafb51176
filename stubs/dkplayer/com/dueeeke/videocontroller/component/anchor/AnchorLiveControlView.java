/*
 * Stands in for the app's own bottom bar of the live-room player (in the player's package; not in
 * the first commit): play/pause, the emoji and input buttons, the hot count, the resolution
 * button, a place for the room's QR code, and the full-screen button, which tells the listener
 * whether the screen is now portrait.
 */
package com.dueeeke.videocontroller.component.anchor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videocontroller.component.ComponentView;
import com.dueeeke.videoplayer.player.DKVideoView;

public class AnchorLiveControlView extends ComponentView {

    public interface ScreenOrientationChangeListener {
        void onChange(boolean isOrientationPortrait);
    }

    private final LinearLayout bar;
    private final ImageView playButton;
    private final ImageView emojiButton;
    private final ImageView keyboardButton;
    private final TextView followCount;
    private final FrameLayout resolution;
    private final FrameLayout qrCodeHolder;
    private ScreenOrientationChangeListener orientationListener;

    public AnchorLiveControlView(Context context) {
        this(context, null);
    }

    public AnchorLiveControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        playButton = icon(0, size);
        playButton.setOnClickListener(v -> {
            if (controlWrapper != null) {
                controlWrapper.togglePlay();
            }
        });
        emojiButton = icon(android.R.drawable.ic_menu_gallery, size);
        keyboardButton = icon(android.R.drawable.ic_menu_edit, size);
        followCount = new TextView(context);
        followCount.setTextColor(Color.WHITE);
        bar.addView(followCount, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        resolution = new FrameLayout(context);
        ImageView resolutionIcon = new ImageView(context);
        resolutionIcon.setImageResource(android.R.drawable.ic_menu_view);
        resolution.addView(resolutionIcon, new FrameLayout.LayoutParams(size, size));
        bar.addView(resolution, new LinearLayout.LayoutParams(size, size));
        icon(android.R.drawable.ic_menu_crop, size).setOnClickListener(v -> toggleFullScreen());
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size, Gravity.BOTTOM));
        qrCodeHolder = new FrameLayout(context);
        addView(qrCodeHolder, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    private ImageView icon(int drawable, int size) {
        ImageView icon = new ImageView(getContext());
        if (drawable != 0) {
            icon.setImageResource(drawable);
        }
        bar.addView(icon, new LinearLayout.LayoutParams(size, size));
        return icon;
    }

    private void toggleFullScreen() {
        if (controlWrapper == null) {
            return;
        }
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        controlWrapper.toggleFullScreen(context instanceof Activity ? (Activity) context : null);
        if (orientationListener != null) {
            orientationListener.onChange(!controlWrapper.isFullScreen());
        }
    }

    public void setOnEmojiBtListener(View.OnClickListener listener) {
        emojiButton.setOnClickListener(listener);
    }

    public void setOnKeyboardListner(View.OnClickListener listener) {
        keyboardButton.setOnClickListener(listener);
    }

    public void setOnScreenOrientationListener(ScreenOrientationChangeListener listener) {
        orientationListener = listener;
    }

    public TextView getFollowCountView() {
        return followCount;
    }

    public View getResolutionFl() {
        return resolution;
    }

    /** Shows the given view (the room's QR code) beside the bar. */
    public void setQrCodeViewTarget(View view) {
        qrCodeHolder.removeAllViews();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            qrCodeHolder.addView(view);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        playButton.setImageResource(playState == DKVideoView.STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    @Override
    protected boolean isShownIn(int playState, int playerState) {
        return playState == DKVideoView.STATE_PLAYING || playState == DKVideoView.STATE_PAUSED;
    }
}
