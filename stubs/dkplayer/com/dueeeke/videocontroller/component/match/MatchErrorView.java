/*
 * Stands in for the app's own error view of live streams (in the player's package; not in the
 * first commit): shown when the stream failed; replay() (or a tap) opens the stream again.
 */
package com.dueeeke.videocontroller.component.match;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videocontroller.component.ErrorView;

public class MatchErrorView extends ErrorView {

    public MatchErrorView(Context context) {
        this(context, null);
    }

    public MatchErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void replay() {
        retry();
    }
}
