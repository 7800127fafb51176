package com.lorleno.sports.qmty1.widget;

import android.content.Context;

import com.lorleno.sports.common.widget.refresh.RecyclerViewNoBugLinearLayoutManager;

/**
 * A vertical list layout that swallows the inconsistency errors RecyclerView throws when a list's
 * data changes during a layout pass, instead of crashing the feed.
 */
public class MyLinearLayoutManager extends RecyclerViewNoBugLinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }
}
