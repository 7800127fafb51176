/*
 * Stand-in for DKPlayer's GestureView (DKPlayer is not served): the layer that answers slide
 * gestures over the playing video. No volume, brightness or seek gestures are read on this host,
 * so it never shows.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;

public class GestureView extends ComponentView {

    public GestureView(Context context) {
        this(context, null);
    }

    public GestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isShownIn(int playState, int playerState) {
        return false;
    }
}
