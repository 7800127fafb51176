/*
 * Stands in for the app's own live-room video controller (a StandardVideoController subclass in
 * the player's package; it is not in the first commit).
 */
package com.dueeeke.videocontroller;

import android.content.Context;
import android.util.AttributeSet;

public class AnchorVideoController extends StandardVideoController {

    public AnchorVideoController(Context context) {
        super(context);
    }

    public AnchorVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
