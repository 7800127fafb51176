/*
 * Stands in for the app's own "live ended" view of the live-room player (in the player's
 * package; not in the first commit): shown when the stream has ended.
 */
package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videocontroller.component.CompleteView;

public class AnchorCompleteView extends CompleteView {

    public AnchorCompleteView(Context context) {
        this(context, null);
    }

    public AnchorCompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
