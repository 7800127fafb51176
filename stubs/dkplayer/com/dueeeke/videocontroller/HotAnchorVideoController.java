/*
 * Stands in for the app's own controller of the anchors tab's featured live stream (a
 * StandardVideoController subclass in the player's package; it is not in the first commit). It
 * can hide the lock button; the lock keeps the controls from reacting to taps.
 */
package com.dueeeke.videocontroller;

import android.content.Context;
import android.util.AttributeSet;

public class HotAnchorVideoController extends StandardVideoController {

    private boolean lockShown = true;

    public HotAnchorVideoController(Context context) {
        super(context);
    }

    public HotAnchorVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showLock(boolean show) {
        lockShown = show;
    }
}
