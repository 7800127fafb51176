/*
 * Smooth scroller used by LolDetailESActivity.scrollToMatch that snaps its target row to the top
 * of the list when scrolling vertically.
 */
package com.lorleno.sports.qmty.ui.detail.activity;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

class StartSnapSmoothScroller extends LinearSmoothScroller {
    final LolDetailESActivity activity;

    StartSnapSmoothScroller(LolDetailESActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
