package com.lorleno.sports.micro_video.widget;

import android.view.View;

/** Page events of a PagerLayoutManager. */
public interface OnViewPagerListener {
    /** The first page is laid out. */
    void onInitComplete(View itemView);

    /** A page left the screen; isNext tells whether it was scrolled up, towards the next page. */
    void onPageRelease(boolean isNext, int position, View itemView);

    /** A page settled on the screen; isLast tells whether it is the last one. */
    void onPageSelected(int position, boolean isLast, View itemView);
}
