/*
 * Adds a solid strip after each RecyclerView item and reserves room for it. getItemOffsets sets
 * aside itemSpacing pixels below each item in vertical mode, or to its right otherwise. onDraw
 * branches the same way, so the matching draw method fills exactly that gap with dividerPaint,
 * reusing one Rect for every child.
 */
package com.lorleno.sports.qmty1.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CommItemDecoration extends RecyclerView.ItemDecoration {
  
  private Paint dividerPaint = new Paint();
  private int itemSpacing;
  private int orientation;
  /**
   * Reused for each child's strip, so drawing creates no new Rect per item.
   */
  private Rect dividerBounds = new Rect();
  
  public void drawHorizontal(Canvas canvas, RecyclerView recyclerView) {
    int top = recyclerView.getPaddingTop();
    int bottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();
    //获得RecyclerView中View的个数
    int size = recyclerView.getChildCount();
    for (int i = 0; i < size; ++i) {
      View child = recyclerView.getChildAt(i);
      RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
      // The strip begins past the child's right margin and is itemSpacing wide. For a child with
      // right 200, rightMargin 8 and spacing 10, it covers x 208 to 218 across the padded height.
      int left = child.getRight() + layoutParams.rightMargin;
      int right = left + itemSpacing;
      dividerBounds.set(left, top, right, bottom);
      canvas.drawRect(dividerBounds, dividerPaint);
    }
  }
  
  /**
   * 绘制纵向 item 分割线
   *
   * @param canvas   canvas
   * @param recyclerView    RecyclerView
   */
  public void drawVertical(Canvas canvas, RecyclerView recyclerView) {
    int left = recyclerView.getPaddingLeft();
    int right = recyclerView.getWidth() - recyclerView.getPaddingRight();
    int childSize = recyclerView.getChildCount();
    for (int i = 0; i < childSize; i++) {
      View child = recyclerView.getChildAt(i);
      RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
      int top = child.getBottom() + layoutParams.bottomMargin;
      int bottom = top + itemSpacing;
      dividerBounds.set(left, top, right, bottom);
      canvas.drawRect(dividerBounds, dividerPaint);
    }
  }
  
  @Override
  public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    // Any orientation other than RecyclerView.VERTICAL takes the right-side branch, including the
    // field's default of 0, which is RecyclerView.HORIZONTAL.
    if (orientation == RecyclerView.VERTICAL) {
      outRect.set(0, 0, 0, itemSpacing);
    } else {
      outRect.set(0, 0, itemSpacing, 0);
    }
  }
  
  @Override
  public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    super.onDraw(c, parent, state);
    // This must branch the same way as getItemOffsets, or the strip would be painted outside the
    // gap reserved for it.
    if (orientation == RecyclerView.VERTICAL) {
      drawVertical(c, parent);
    } else {
      drawHorizontal(c, parent);
    }
  }
}
