package com.lorleno.sports.main.home.adapter;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;

/**
 * The anchors tab's hot-match flipper: a banner that turns its pages upward, one every 3 seconds.
 */
@SuppressWarnings("rawtypes")
public class FlipperBanner extends Banner {

    public FlipperBanner(Context context) {
        this(context, null);
    }

    public FlipperBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setLoopTime(3000);
    }
}
