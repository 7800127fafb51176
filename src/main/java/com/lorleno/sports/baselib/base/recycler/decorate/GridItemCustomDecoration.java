/*
 * Gives each cell of a grid RecyclerView its four offsets from its adapter position. Cells on the
 * outer edge take the edge values from the chainable setters, and inner cells take the shared top
 * or side spacing. Row and column come from position / spanCount and position % spanCount, so
 * every item is treated as filling exactly one span. All spacings start at 0, and the setters must
 * run before RecyclerView asks for offsets.
 */
package com.lorleno.sports.baselib.base.recycler.decorate;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid decoration with separate spacing for inner gaps and for the outer rows and columns.
 */
public class GridItemCustomDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int topSpacing;
    private int sideSpacing;
    private int leftFirstColumn;
    private int rightLastColumn;
    private int topFirstRow;
    private int bottomLastRow;
    public GridItemCustomDecoration(int spanCount) {
        this.spanCount = spanCount;
    }

    private boolean isFirstColumn(RecyclerView parent, View view) {
        int position = parent.getChildLayoutPosition(view);
        return position % spanCount == 0;
    }

    private boolean isFirstRow(RecyclerView parent, View view) {
        int position = parent.getChildLayoutPosition(view);
        return position < spanCount;
    }

    private boolean isLastColumn(RecyclerView parent, View view) {
        int position = parent.getChildLayoutPosition(view);
        return position % spanCount == spanCount - 1;
    }

    private boolean isLastRow(RecyclerView parent, View view) {
        int position = parent.getChildLayoutPosition(view);
        int rows = position / spanCount;
        int itemCount = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
        // Index of the last row. For example, 7 items at spanCount 3 give (7 - 1) / 3 = 2, so
        // position 6 is the only cell in row 2 and position 5 is in row 1.
        int totalRows = (itemCount - 1) / spanCount;
        return rows == totalRows;
    }

    /**
     * Sets the first row's top and the last row's bottom to the same value. To give the bottom its
     * own size, call setBottomLastRow after this, because a later call to this method overwrites
     * it again.
     */
    public GridItemCustomDecoration setFirstRowSpacing(int spacing) {
        this.topFirstRow = spacing;
        this.bottomLastRow = spacing;
        return this;
    }
    public GridItemCustomDecoration setTopSpacing(int spacing) {
        this.topSpacing = spacing;
        return this;
    }
    public GridItemCustomDecoration setSideSpacing(int spacing) {
        this.sideSpacing = spacing;
        return this;
    }
    /**
     * Sets the left of the first column and the right of the last column together; no setter
     * changes only one of them.
     */
    public GridItemCustomDecoration setFirstColumnSpacing(int spacing) {
        this.leftFirstColumn = spacing;
        this.rightLastColumn = spacing;
        return this;
    }
    public GridItemCustomDecoration setBottomLastRow(int spacing) {
        this.bottomLastRow = spacing;
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect,
                               @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Between two inner rows the gap is the upper cell's bottom plus the lower cell's top, so
        // a topSpacing of 8 gives 16 px. The side gap between columns is likewise twice
        // sideSpacing.
        outRect.top = isFirstRow(parent, view) ? topFirstRow : topSpacing;
        outRect.left = isFirstColumn(parent, view) ? leftFirstColumn : sideSpacing;
        outRect.right = isLastColumn(parent, view) ? rightLastColumn : sideSpacing;
        outRect.bottom = isLastRow(parent, view) ? bottomLastRow : topSpacing;
    }
}
