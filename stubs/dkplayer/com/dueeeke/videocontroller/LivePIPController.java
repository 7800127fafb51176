/*
 * Stands in for the app's own controller of the floating (picture-in-picture) player (a
 * BaseVideoController subclass in the player's package; it is not in the first commit). The
 * floating window's own view is added to it as a control component.
 */
package com.dueeeke.videocontroller;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class LivePIPController extends BaseVideoController {

    public LivePIPController(Context context) {
        super(context);
    }

    public LivePIPController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
