/*
 * Stands in for the app's own gesture layer of live streams (in the player's package; not in the
 * first commit); like GestureView it reads no gestures on this host.
 */
package com.dueeeke.videocontroller.component.match;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videocontroller.component.GestureView;

public class MatchGestureView extends GestureView {

    public MatchGestureView(Context context) {
        this(context, null);
    }

    public MatchGestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
