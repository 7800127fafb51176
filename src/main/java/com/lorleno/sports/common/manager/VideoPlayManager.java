package com.lorleno.sports.common.manager;

import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * Holds the video view that plays on after its screen (match or live room) is left; release
 * takes it off the screen and forgets it.
 */
public class VideoPlayManager {

    private static final VideoPlayManager INSTANCE = new VideoPlayManager();

    private WeakReference<View> player = new WeakReference<>(null);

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
}
