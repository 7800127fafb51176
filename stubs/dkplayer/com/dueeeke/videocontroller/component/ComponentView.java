/*
 * Part of the stand-in for DKPlayer's ready-made control components (DKPlayer is not served):
 * the common base of the component views. Each one is a layer over the player that shows itself
 * in the play states it belongs to and reaches the player through its ControlWrapper.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.DKVideoView;

public abstract class ComponentView extends FrameLayout implements IControlComponent {

    protected ControlWrapper controlWrapper;
    protected int playState = DKVideoView.STATE_IDLE;
    protected int playerState = DKVideoView.PLAYER_NORMAL;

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

    /** A button-sized image of a platform drawable at the given gravity. */
    protected ImageView addIcon(int drawable, int gravity) {
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(drawable);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        addView(icon, new LayoutParams(size, size, gravity));
        return icon;
    }
}
