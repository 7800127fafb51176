package com.lorleno.sports.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.lorleno.sports.common.widget.viewpager.NoScrollViewPager;

/**
 * A pager that doesn't swipe; it is {@link NoScrollViewPager} under the name the live-room binding uses.
 */
public class UnScrollViewPager extends NoScrollViewPager {

    public UnScrollViewPager(Context context) {
        super(context);
    }

    public UnScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
