// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshInternal), which no
// registry serves: what the layout asks of its header and footer.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshInternal {

    View getView();

    /** The header or footer is dragged or animated; percent is offset / height. */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** Refreshing or loading starts. */
    void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight);

    /** Refreshing or loading ends; returns how many ms the layout waits before it closes. */
    int onFinish(RefreshLayout layout, boolean success);
}
