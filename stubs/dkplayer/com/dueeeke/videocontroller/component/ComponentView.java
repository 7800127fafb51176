/*
 * Part of the stand-in for DKPlayer's ready-made control components (DKPlayer is not served):
 * the common base of the component views. Each one is a layer over the player that shows itself
 * in the play states it belongs to and reaches the player through its ControlWrapper.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.DKVideoView;

public abstract class ComponentView extends FrameLayout implements IControlComponent {

    protected ControlWrapper controlWrapper;
    protected int playState = DKVideoView.STATE_IDLE;
    protected int playerState = DKVideoView.PLAYER_NORMAL;
    private ImageView playButton;

    public ComponentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    /** Whether the view shows in this play and player state. */
    protected abstract boolean isShownIn(int playState, int playerState);

    private void refresh() {
        setVisibility(isShownIn(playState, playerState) ? VISIBLE : GONE);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void show(Animation anim) {
        refresh();
    }

    @Override
    public void hide(Animation anim) {
        refresh();
    }

    @Override
    public void onPlayStateChanged(int playState) {
        this.playState = playState;
        if (playButton != null) {
            playButton.setImageResource(playState == DKVideoView.STATE_PLAYING
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
        refresh();
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        this.playerState = playerState;
        refresh();
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    @Override
    public void adjustView(int bottomMargin, int bubbleViewHeight) {
    }

    /** The app's resource id of that name (ids the app looks the views up by), or a new one. */
    protected int idNamed(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    private int buttonSize() {
        return (int) (40 * getResources().getDisplayMetrics().density);
    }

    /** A button-sized image of a platform drawable at the given gravity. */
    protected ImageView addIcon(int drawable, int gravity) {
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(drawable);
        addView(icon, new LayoutParams(buttonSize(), buttonSize(), gravity));
        return icon;
    }

    /** A full-width row, one button high, at the top or bottom. */
    protected LinearLayout addBar(int gravity) {
        LinearLayout bar = new LinearLayout(getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, buttonSize(), gravity));
        return bar;
    }

    /** A button-sized image of a platform drawable (none for 0) at the end of the row. */
    protected ImageView addIcon(LinearLayout bar, int drawable) {
        ImageView icon = new ImageView(getContext());
        if (drawable != 0) {
            icon.setImageResource(drawable);
        }
        bar.addView(icon, new LinearLayout.LayoutParams(buttonSize(), buttonSize()));
        return icon;
    }

    /** White text at the end of the row, taking the free width when weighted. */
    protected TextView addText(LinearLayout bar, boolean weighted) {
        TextView text = new TextView(getContext());
        text.setTextColor(Color.WHITE);
        bar.addView(text, weighted ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return text;
    }

    /** The play/pause button at the end of the row; it shows the play state and toggles it. */
    protected void addPlayButton(LinearLayout bar) {
        playButton = addIcon(bar, android.R.drawable.ic_media_play);
        playButton.setOnClickListener(v -> {
            if (controlWrapper != null) {
                controlWrapper.togglePlay();
            }
        });
    }
}
