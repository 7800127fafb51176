/*
 * Stands in for the app's own gesture layer of news and post videos (in the player's package; not in
 * the first commit); like GestureView it reads no gestures here.
 */
package com.dueeeke.videocontroller.component.news;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videocontroller.component.GestureView;

public class NewsGestureView extends GestureView {

    public NewsGestureView(Context context) {
        this(context, null);
    }

    public NewsGestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
