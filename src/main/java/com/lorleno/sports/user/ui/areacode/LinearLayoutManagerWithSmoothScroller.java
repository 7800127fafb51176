/*
 * A vertical LinearLayoutManager whose smooth scroll snaps the target row to the top edge at a
 * fixed speed, while plain scrollToPosition calls are ignored. Each smoothScrollToPosition call
 * builds a new inner scroller. That scroller asks the enclosing manager which direction leads to
 * the target.
 */
package com.lorleno.sports.user.ui.areacode;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {
    public LinearLayoutManagerWithSmoothScroller(Context context) {
        super(context, RecyclerView.VERTICAL, false);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Each call gets its own scroller, aimed only at the requested position.
        ItemSmoothScroller scroller = new ItemSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    /**
     * 空实现：忽略直接定位，只使用平滑滚动
     */
    @Override
    public void scrollToPosition(int position) {

    }

    private class ItemSmoothScroller extends LinearSmoothScroller {
        public ItemSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getVerticalSnapPreference() {
            //设置滚动结束时item与可见区域的对齐方式
            //SNAP_TO_ANY：如果在Scroller要使item可见，那么它可以通过最小的移动使item与可见区域的边界对齐。
            //SNAP_TO_START：如果在Scroller要使item可见，那么它应该尽可能的将item与开始区域的边界对齐
            //SNAP_TO_END：如果在滚动员要使项目可见，它应该尽可能地将它与可见区域的末尾对齐。
            return SNAP_TO_START;
        }

        /**
         * 返回滚动每个像素所用的时间，值越大滚动越慢
         */
        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Time per pixel is 2 divided by densityDpi. At 480 dpi that is about 0.0042 ms per
            // pixel, so 1000 pixels of travel takes roughly 4 ms.
            return 2f / displayMetrics.densityDpi;
        }

        @Override
        public PointF computeScrollVectorForPosition(int position) {
            // Delegates to the enclosing manager so the scroller knows which way to move toward
            // the target.
            return LinearLayoutManagerWithSmoothScroller.this.computeScrollVectorForPosition(position);
        }
    }
}
