package com.lorleno.sports.common.widget;

import android.content.Context;

/**
 * The gaps of the video feed's staggered grid; it is {@link GridLayoutDividerItemDecoration}.
 */
public class StaggeredDividerItemDecoration extends GridLayoutDividerItemDecoration {

    public StaggeredDividerItemDecoration(Context context, int space) {
        super(context, space);
    }
}
