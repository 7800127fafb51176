/*
 * Stands in for the app's own error view of news and post videos (in the player's package; not in
 * the first commit); a tap retries.
 */
package com.dueeeke.videocontroller.component.news;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videocontroller.component.ErrorView;

public class NewsErrorView extends ErrorView {

    public NewsErrorView(Context context) {
        this(context, null);
    }

    public NewsErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
