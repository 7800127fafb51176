/*
 * Stands in for the app's own bottom bar of the short-video feed (in the player's package; not in
 * the first commit): the on-demand bar, whose progress line at the bottom can be hidden.
 */
package com.dueeeke.videocontroller.component.micro.video;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videocontroller.component.VodControlView;

public class MicroVideoVodControlView extends VodControlView {

    public MicroVideoVodControlView(Context context) {
        this(context, null);
    }

    public MicroVideoVodControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showBottomProgress(boolean show) {
        bar.setVisibility(show ? VISIBLE : GONE);
    }
}
