/*
 * Stand-in for DKPlayer's video view (com.dueeeke.videoplayer.player.VideoView, here named
 * DKVideoView; DKPlayer is not served). It is the player device without a decoder: it keeps the
 * url and headers, the play state (playing, paused, ...), the player state (normal or full
 * screen), the position and the mute flag, shows a black surface with a background image under its
 * controller, and tells the controller and the listeners of every state change. Nothing is decoded.
 */
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dueeeke.videoplayer.controller.BaseVideoController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DKVideoView<P> extends FrameLayout {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    /** Told of every play state (-1 error .. 5 completed) and player state (10 normal, 11 full screen). */
    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    private final ImageView videoBgView;
    private final List<OnStateChangeListener> listeners = new ArrayList<>();
    private BaseVideoController controller;
    private PlayerFactory<?> playerFactory;
    private String url;
    private Map<String, String> headers = new HashMap<>();
    private int playState = STATE_IDLE;
    private int playerState = PLAYER_NORMAL;
    private long position;
    private boolean mute;

    public DKVideoView(Context context) {
        this(context, null);
    }

    public DKVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DKVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        videoBgView = new ImageView(context);
        videoBgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(videoBgView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        DKVideoViewConfig config = DKVideoViewManager.getConfig();
        if (config != null) {
            playerFactory = config.playerFactory;
        }
    }

    public void setPlayerFactory(PlayerFactory<?> factory) {
        playerFactory = factory;
    }

    public void setUrl(String url) {
        setUrl(url, null);
    }

    public void setUrl(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers == null ? new HashMap<>() : headers;
    }

    public String getmUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /** Starts from the idle state (error without a url), or resumes a paused one. */
    public void start() {
        if (playState == STATE_PAUSED) {
            resume();
            return;
        }
        if (playState == STATE_PLAYING || playState == STATE_PREPARING) {
            return;
        }
        prepareAndPlay();
    }

    private void prepareAndPlay() {
        if (TextUtils.isEmpty(url)) {
            setPlayState(STATE_ERROR);
            return;
        }
        setPlayState(STATE_PREPARING);
        setPlayState(STATE_PREPARED);
        setPlayState(STATE_PLAYING);
    }

    public void pause() {
        if (playState == STATE_PLAYING) {
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (playState == STATE_PAUSED) {
            setPlayState(STATE_PLAYING);
        }
    }

    /** Plays the same url again, from the start when resetPosition is set. */
    public void replay(boolean resetPosition) {
        if (resetPosition) {
            position = 0;
        }
        setPlayState(STATE_IDLE);
        prepareAndPlay();
    }

    /** Ends playback; the url stays so that start() can play it again. */
    public void release() {
        if (playState == STATE_IDLE) {
            return;
        }
        position = 0;
        if (isFullScreen()) {
            setPlayerState(PLAYER_NORMAL);
        }
        setPlayState(STATE_IDLE);
    }

    public boolean isPlaying() {
        return playState == STATE_PLAYING;
    }

    /** The next start begins at this position (milliseconds). */
    public void skipPositionWhenPlay(int position) {
        this.position = position;
    }

    public void seekTo(long position) {
        this.position = position;
        if (controller != null) {
            controller.setProgress((int) getDuration(), (int) position);
        }
    }

    public long getCurrentPosition() {
        return position;
    }

    /** Nothing is decoded, so the length of the stream is not known. */
    public long getDuration() {
        return 0;
    }

    public int getBufferedPercentage() {
        return 0;
    }

    public int[] getVideoSize() {
        return new int[]{0, 0};
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }

    public int getCurrentPlayState() {
        return playState;
    }

    public int getCurrentPlayerState() {
        return playerState;
    }

    public boolean isFullScreen() {
        return playerState == PLAYER_FULL_SCREEN;
    }

    public void toggleFullScreen() {
        setPlayerState(isFullScreen() ? PLAYER_NORMAL : PLAYER_FULL_SCREEN);
    }

    public ImageView getVideoBgView() {
        return videoBgView;
    }

    /** Puts the controller over the video (null takes it away) and gives it this player. */
    public void setVideoController(BaseVideoController newController) {
        if (controller != null) {
            removeView(controller);
            controller.setMediaPlayer(null);
        }
        controller = newController;
        if (controller != null) {
            if (controller.getParent() instanceof ViewGroup) {
                ((ViewGroup) controller.getParent()).removeView(controller);
            }
            addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            controller.setMediaPlayer(this);
        }
    }

    public BaseVideoController getVideoController() {
        return controller;
    }

    /** Replaces the listeners with this one. */
    public void setOnStateChangeListener(OnStateChangeListener listener) {
        listeners.clear();
        addOnStateChangeListener(listener);
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    protected void setPlayState(int state) {
        playState = state;
        if (controller != null) {
            controller.setPlayState(state);
        }
        for (OnStateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPlayStateChanged(state);
        }
    }

    protected void setPlayerState(int state) {
        playerState = state;
        if (controller != null) {
            controller.setPlayerState(state);
        }
        for (OnStateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStateChanged(state);
        }
    }
}
