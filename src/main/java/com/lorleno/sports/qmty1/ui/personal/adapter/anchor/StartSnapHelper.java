/*
 * Snaps a linear list so the chosen item's leading edge lines up with the start padding, rather
 * than centering it as LinearSnapHelper does. findSnapView picks the orientation helper, and
 * findSnapViewInLinear picks the target: the first visible item if enough of it shows, otherwise
 * the next one. Once the last item is fully visible it picks nothing. calculateDistanceToFinalSnap
 * returns the offset from the target's decorated start to the start padding on each scrollable
 * axis. Other layout managers use the parent behavior.
 */
package com.lorleno.sports.qmty1.ui.personal.adapter.anchor;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class StartSnapHelper extends LinearSnapHelper {

    /**
     * The helpers are created lazily and cached, so they stay bound to the first layout manager
     * passed in.
     */
    private OrientationHelper verticalHelper;
    private OrientationHelper horizontalHelper;

    private int distanceToStart(View targetView, OrientationHelper helper) {
        // The result is positive when the view starts past the padding and negative when it is
        // partly scrolled off. For example, a start of 40 with padding 16 gives 24, so the list
        // scrolls 24 px forward.
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
    }

    private View findSnapViewInLinear(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {

        if(layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;

            //第一个可见位置
            int firstVisiableChildView =
                    linearLayoutManager.findFirstVisibleItemPosition();
            //最后一个完全可见位置
            int lastVisiableChildView =
                    linearLayoutManager.findLastCompletelyVisibleItemPosition();

            //如果是最后的View，则不执行对齐
            boolean isLastItem = (lastVisiableChildView == layoutManager.getItemCount() - 1);

            // Returning null means no snap: either nothing is visible, or the last item is already
            // fully shown and the list rests at its end instead of being pulled back.
            if(firstVisiableChildView == RecyclerView.NO_POSITION || isLastItem) {
                return null;
            }

            View firstVisiableChildView2 = layoutManager.findViewByPosition(firstVisiableChildView);
            // The first visible item's decorated end is compared with half its own decorated size.
            // For a 200 px item, an end at 120 meets the 100 threshold and that item is chosen; an
            // end at 80 moves the target to the next position.
            int visibleHalfWidth = helper.getDecoratedMeasurement(firstVisiableChildView2) / 2;

            //第一个可见View露出至少一半时对齐到它
            if(helper.getDecoratedEnd(firstVisiableChildView2) >= visibleHalfWidth && helper.getDecoratedEnd(
                    firstVisiableChildView2) > 0) {
                return firstVisiableChildView2;
            } else {

                LinearLayoutManager layoutManager2 = (LinearLayoutManager) layoutManager;
                int lastPosition = layoutManager2.findLastCompletelyVisibleItemPosition();

                if(lastPosition == layoutManager.getItemCount() - 1) {//如果是最后一个了，直接返回空
                    return null;
                }

                //否则返回下一个view
                return layoutManager.findViewByPosition(firstVisiableChildView + 1);
            }
        } else {
            return super.findSnapView(layoutManager);
        }
    }

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if(horizontalHelper == null) {
            horizontalHelper =
                    OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if(verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        if(layoutManager.canScrollHorizontally()) {
            out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if(layoutManager.canScrollVertically()) {
            out[1] = distanceToStart(targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if(layoutManager instanceof LinearLayoutManager) {
            OrientationHelper helper;
            if(layoutManager.canScrollHorizontally()) {
                helper = getHorizontalHelper(layoutManager);
            } else {
                helper = getVerticalHelper(layoutManager);
            }
            return findSnapViewInLinear(layoutManager, helper);
        } else {
            return super.findSnapView(layoutManager);
        }
    }
}
