/*
 * Stand-in for DKPlayer's BaseVideoController (DKPlayer is not served): the layer over the
 * player that holds the control components, hands each of them the player's play state, player
 * state and progress, and switches full screen. Orientation and cutout settings are kept; with no
 * sensor-driven rotation here they only decide whether full screen turns the activity.
 */
package com.dueeeke.videoplayer.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.DKVideoView;

import java.util.LinkedHashMap;
import java.util.Map;

public class BaseVideoController extends FrameLayout {

    /** Each component, and whether it is private (kept when the defaults are removed). */
    private final Map<IControlComponent, Boolean> components = new LinkedHashMap<>();
    private DKVideoView<?> player;
    private ControlWrapper controlWrapper;
    private boolean enableOrientation;
    private boolean adaptCutout;
    private int playState = DKVideoView.STATE_IDLE;
    private int playerState = DKVideoView.PLAYER_NORMAL;

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Called by DKVideoView.setVideoController. */
    public void setMediaPlayer(DKVideoView<?> mediaPlayer) {
        player = mediaPlayer;
        controlWrapper = mediaPlayer == null ? null : new ControlWrapper(mediaPlayer, this);
        for (IControlComponent component : components.keySet()) {
            attach(component);
        }
        if (mediaPlayer != null) {
            setPlayerState(mediaPlayer.getCurrentPlayerState());
            setPlayState(mediaPlayer.getCurrentPlayState());
        }
    }

    public void addControlComponent(IControlComponent... added) {
        for (IControlComponent component : added) {
            addControlComponent(component, false);
        }
    }

    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        if (component == null || components.containsKey(component)) {
            return;
        }
        components.put(component, isPrivate);
        View view = component.getView();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        attach(component);
        component.onPlayerStateChanged(playerState);
        component.onPlayStateChanged(playState);
    }

    private void attach(IControlComponent component) {
        if (controlWrapper != null) {
            component.attach(controlWrapper);
        }
    }

    public void removeAllControlComponent() {
        for (IControlComponent component : components.keySet()) {
            View view = component.getView();
            if (view != null) {
                removeView(view);
            }
        }
        components.clear();
    }

    public void setPlayState(int state) {
        playState = state;
        for (IControlComponent component : components.keySet()) {
            component.onPlayStateChanged(state);
        }
    }

    public void setPlayerState(int state) {
        playerState = state;
        for (IControlComponent component : components.keySet()) {
            component.onPlayerStateChanged(state);
        }
    }

    /** Hands the player's position to the components. */
    public void setProgress(int duration, int position) {
        for (IControlComponent component : components.keySet()) {
            component.setProgress(duration, position);
        }
    }

    public void setEnableOrientation(boolean enableOrientation) {
        this.enableOrientation = enableOrientation;
    }

    public void disableOrientation() {
        setEnableOrientation(false);
    }

    public void setAdaptCutout(boolean adaptCutout) {
        this.adaptCutout = adaptCutout;
    }

    /** Enters or leaves full screen; with orientation enabled the activity turns with it. */
    public void toggleFullScreen(Activity activity) {
        if (player == null) {
            return;
        }
        player.toggleFullScreen();
        if (enableOrientation && activity != null) {
            activity.setRequestedOrientation(player.isFullScreen()
                    ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
