package com.lorleno.sports.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of one colour between the rows of a list (orientation 0: a vertical list, horizontal bars; 1: a
 * horizontal list, vertical bars), inset by the start/end padding, and optionally before the first row and
 * after the last.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int size;
    private final int paddingStart;
    private final int paddingEnd;
    private final int orientation;
    private boolean showFirstDivider;
    private boolean showLastDivider;
    private boolean showInnerDivider = true;

    public DividerItemDecoration(int color, int size, int paddingStart, int paddingEnd, int orientation) {
        paint.setColor(color);
        this.size = size;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.orientation = orientation;
    }

    public DividerItemDecoration setShowFirstDivider(boolean show) {
        showFirstDivider = show;
        return this;
    }

    public DividerItemDecoration setShowLastDivider(boolean show) {
        showLastDivider = show;
        return this;
    }

    public DividerItemDecoration setShowInnerDivider(boolean show) {
        showInnerDivider = show;
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int before = (position == 0 ? showFirstDivider : showInnerDivider) ? size : 0;
        int after = position == state.getItemCount() - 1 && showLastDivider ? size : 0;
        if (orientation == 0) {
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (paint.getColor() == 0) {
            return;
        }
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            getItemOffsets(offsets, child, parent, state);
            if (orientation == 0) {
                int left = parent.getPaddingLeft() + paddingStart;
                int right = parent.getWidth() - parent.getPaddingRight() - paddingEnd;
                canvas.drawRect(left, child.getTop() - offsets.top, right, child.getTop(), paint);
                canvas.drawRect(left, child.getBottom(), right, child.getBottom() + offsets.bottom, paint);
            } else {
                int top = parent.getPaddingTop() + paddingStart;
                int bottom = parent.getHeight() - parent.getPaddingBottom() - paddingEnd;
                canvas.drawRect(child.getLeft() - offsets.left, top, child.getLeft(), bottom, paint);
                canvas.drawRect(child.getRight(), top, child.getRight() + offsets.right, bottom, paint);
            }
        }
    }
}
