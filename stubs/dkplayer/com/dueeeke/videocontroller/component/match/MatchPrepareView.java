/*
 * Stands in for the app's own prepare view of match live streams (in the player's package; not
 * in the first commit): the cover shown until the stream plays.
 */
package com.dueeeke.videocontroller.component.match;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videocontroller.component.PrepareView;

public class MatchPrepareView extends PrepareView {

    public MatchPrepareView(Context context) {
        this(context, null);
    }

    public MatchPrepareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickStart();
    }
}
