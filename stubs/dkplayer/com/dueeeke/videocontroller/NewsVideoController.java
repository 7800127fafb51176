/*
 * Stands in for the app's own news video controller (a StandardVideoController subclass in the
 * player's package; it is not in the first commit): the controller of news and post videos.
 */
package com.dueeeke.videocontroller;

import android.content.Context;
import android.util.AttributeSet;

public class NewsVideoController extends StandardVideoController {

    public NewsVideoController(Context context) {
        super(context);
    }

    public NewsVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
