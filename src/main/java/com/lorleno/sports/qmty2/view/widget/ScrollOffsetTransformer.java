package com.lorleno.sports.qmty2.view.widget;

import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Shifts pages horizontally by a fixed pixel offset scaled by their scroll position.
 */
public class ScrollOffsetTransformer implements ViewPager.PageTransformer {

    private int offset;

    // position is the page's offset relative to the current page;
    // -1 and below means the page is off screen to the left
    @Override public void  transformPage(View  page, float position) {

        Log.d("azzz", "page = " + page + ",pos = " + position);
        // Pages at -1 or further left keep their last translation. Every other page moves by
        // -offset × position, e.g. offset 100 and position 0.5 gives -50 px.
        if (position > -1) {
            page.setTranslationX(-offset * position);
        }
    }

    public ScrollOffsetTransformer(int offset) {
        this.offset = offset;
    }
}
