/*
 * Stands in for the app's own controller of the short-video feed (a
 * BaseVideoController subclass in the player's package; it is not in the first commit).
 */
package com.dueeeke.videocontroller;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class MicroVideoController extends BaseVideoController {

    public MicroVideoController(Context context) {
        super(context);
    }

    public MicroVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
