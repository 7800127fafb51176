// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshInternal), which no
// registry serves: what the layout asks of its header and footer. The one-letter names are those
// the app's headers override: h = onMoving, b = onStartAnimator, i = onFinish.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshInternal {

    View getView();

    /** The header or footer is dragged or animated; percent is offset / height. */
    void h(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** Refreshing or loading starts. */
    void b(RefreshLayout layout, int height, int maxDragHeight);

    /** Refreshing or loading ends; returns how many ms the layout waits before it closes. */
    int i(RefreshLayout layout, boolean success);
}
