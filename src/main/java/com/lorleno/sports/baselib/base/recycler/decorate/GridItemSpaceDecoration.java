/*
 * Computes grid offsets so that every inner horizontal gap equals spacing, while the outer columns
 * and rows use their own edge sizes. Each column's left and right shares depend on its index, so
 * the two shares that meet between neighbours add up to spacing. Rows take half of spacing above
 * and half below. All values are fixed at construction.
 */
package com.lorleno.sports.baselib.base.recycler.decorate;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid (RecyclerView) item decoration that handles both horizontal and vertical spacing
 * along with the outer grid edges.
 */
public class GridItemSpaceDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private int verticalEdge;
    private int horizontalEdge;

    public GridItemSpaceDecoration(int spanCount, int spacing, int verticalEdge, int horizontalEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.verticalEdge = verticalEdge;
        this.horizontalEdge = horizontalEdge;
    }

    private boolean isLastRow(RecyclerView parent, int position) {
        int rows = position / spanCount;
        int itemCount = parent != null && parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
        int totalRows = (itemCount - 1) / spanCount;
        return rows == totalRows;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect,
                               @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int layoutPosition = parent.getChildLayoutPosition(view);
        int columnIndex = layoutPosition % spanCount;

        //上下边缘
        outRect.top = layoutPosition < spanCount ? verticalEdge : spacing / 2;
        // Inner rows get spacing / 2 on each side in integer maths, so an odd spacing such as 31
        // leaves a 30 px gap between rows.
        outRect.bottom = this.isLastRow(parent, layoutPosition) ? verticalEdge : spacing / 2;

        // With spanCount 3 and spacing 30, column 1 gets left 30 - 10 = 20 and right 20. Column 0
        // gets right 10 and column 2 gets left 10, so each gap is 10 + 20 = 30. Integer division
        // can lose a pixel when spacing is not a multiple of spanCount.
        outRect.left = layoutPosition % spanCount == 0 ? horizontalEdge : spacing - columnIndex * spacing / spanCount;
        outRect.right = layoutPosition % spanCount == spanCount - 1 ? horizontalEdge : (columnIndex + 1) * spacing / spanCount;
    }
}
