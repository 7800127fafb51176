package com.lorleno.sports.common.manager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.dueeeke.videoplayer.player.DKVideoView;

import java.lang.ref.WeakReference;

/**
 * Holds the video view that plays on after its screen (match or live room) is left; release
 * takes it off the screen and forgets it. While enabled, the held player keeps the screen on and
 * resume() restarts it where it was paused.
 */
public class VideoPlayManager {

    private static final VideoPlayManager INSTANCE = new VideoPlayManager();

    private WeakReference<View> player = new WeakReference<>(null);
    private boolean enabled;

    public static VideoPlayManager getInstance() {
        return INSTANCE;
    }

    public void release() {
        View view = player.get();
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        player = new WeakReference<>(null);
    }

    public void bind(Activity activity, FragmentManager fragmentManager, DKVideoView<?> videoView, boolean floating) {
        player = new WeakReference<>(videoView);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void refresh() {
        View view = player.get();
        if (view != null) {
            view.setKeepScreenOn(enabled);
        }
    }

    public void resume() {
        View view = player.get();
        if (enabled && view instanceof DKVideoView
                && ((DKVideoView<?>) view).getCurrentPlayState() == DKVideoView.STATE_PAUSED) {
            ((DKVideoView<?>) view).resume();
        }
    }
}
