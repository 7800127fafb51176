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
        LinearLayout bar = addBar(Gravity.BOTTOM);
        addPlayButton(bar);
        emojiButton = addIcon(bar, android.R.drawable.ic_menu_gallery);
        keyboardButton = addIcon(bar, android.R.drawable.ic_menu_edit);
        followCount = addText(bar, true);
        ImageView resolutionIcon = addIcon(bar, android.R.drawable.ic_menu_view);
        bar.removeView(resolutionIcon);
        resolution = new FrameLayout(context);
        resolution.addView(resolutionIcon);
        bar.addView(resolution, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addIcon(bar, android.R.drawable.ic_menu_crop).setOnClickListener(v -> toggleFullScreen());
        qrCodeHolder = new FrameLayout(context);
        addView(qrCodeHolder, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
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
    protected boolean isShownIn(int playState, int playerState) {
        return playState == DKVideoView.STATE_PLAYING || playState == DKVideoView.STATE_PAUSED;
    }
}
