/*
 * Draws group headers for list rows, where a group is a run of adjacent items with equal text.
 * Each row that starts a group gets a gap above it, and a header is painted into that gap. A
 * sticky header is pinned to the top and is pushed up as the next group arrives. Rows are compared
 * only with the row before them, so equal texts must sit together. The items list is held by
 * reference and read by layout position, so it has to match the adapter's data.
 */
package com.lorleno.sports.user.ui.areano;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import model.AreaNoItem;

/**
 * 分组条目装饰器
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {
    private Paint paint;
    private Rect textBounds;
    /**
     * Height in pixels of each header band, used both for the reserved gap and for the sticky
     * header.
     */
    private int titleHeight;

    private static int backgroundColor = Color.parseColor("#FFDFDFDF");
    private static int textColor = Color.parseColor("#FF999999");

    private List<AreaNoItem> items;

    public TitleItemDecoration(List<AreaNoItem> items, int titleHeight, float textSize) {
        this.items = items;
        this.titleHeight = titleHeight;
        paint = new Paint();
        paint.setTextSize(textSize);
        textBounds = new Rect();
    }

    /**
     * 为条目item设置padding
     * 假设设置top= 100，则条目item向下移动了100像素和其他item保持间隔
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Uses the layout position so offsets match what is currently laid out.
        int position = params.getViewLayoutPosition();

        if (null == items || items.isEmpty()) {
            return;
        }
        // Positions outside items keep the zero offsets the base call set.
        if (position > items.size() - 1 || position <= -1) {
            return;
        }
        // A row gets a titleHeight top gap when it is first or its text differs from the row
        // above. For example, texts [A, A, B] give gaps at positions 0 and 2. A null text after
        // the first row gets no gap.
        if (position == 0) {
            outRect.set(0, titleHeight, 0, 0);
        } else if (items.get(position).getText() == null) {
            outRect.set(0, 0, 0, 0);
        } else if (!items.get(position).getText().equals(items.get(position - 1).getText())) {
            outRect.set(0, titleHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }


    /**
     * 在每组第一个条目上方绘制分组标题
     */
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();

        // Only attached children are visited, so headers are drawn just for rows currently laid
        // out.
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int position = params.getViewLayoutPosition();
            // The loop stops at the first child whose position is past the end of items, so later
            // children get no header.
            if (items == null || items.isEmpty() || position > items.size() - 1) {
                return;
            }
            if (position > -1) {
                // Mirrors the group-start test in getItemOffsets so each header lands in a gap
                // reserved for it.
                if (position == 0 ||
                        (items.get(position).getText()!=null
                                && !items.get(position).getText().equals(items.get(position - 1).getText()))) {
                    drawTitle(c, left, right, view, params, position);
                }
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        LinearLayoutManager layoutManager = ((LinearLayoutManager) parent.getLayoutManager());
        // The sticky header names the group of the first visible row.
        int pos = layoutManager.findFirstVisibleItemPosition();
        if (null == items || items.isEmpty()) {
            return;
        }
        if (pos < 0 || pos > items.size() - 1) {
            return;
        }
        // The sticky title shows the first visible item's text. A null text draws no sticky title.
        String group = items.get(pos).getText();
        if (group == null) {
            return;
        }
        // Without a laid-out view there is no geometry for the push-up effect, so nothing is
        // drawn.
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(pos);
        if (holder == null) {
            return;
        }
        View child = holder.itemView;
        boolean flag = false;
        // Applies when the first visible row ends its group and its bottom is above titleHeight.
        // The canvas then shifts up by the difference: for example, titleHeight 60 and bottom 40
        // shift it by -20, so the next header seems to push this one off.
        if ((pos + 1) < items.size() && group != null && !group.equals(items.get(pos + 1).getText())
                && (child.getHeight() + child.getTop()) < titleHeight) {//当前组最后一个item，且悬浮title在综合位移的作用下，已经接近消失
            //保存当前画布
            c.save();//save,restore要配套使用，否则会出错
            flag = true;
            //负位移，表示titleView部分在屏幕之上
            c.translate(0, child.getHeight() + child.getTop() - titleHeight);
        }
        //画浮动的titleView
        paint.setColor(backgroundColor);
        // The band starts at the top padding, is titleHeight tall, and spans the width inside the
        // horizontal padding.
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(),
                parent.getRight() - parent.getPaddingRight(),
                parent.getPaddingTop() + titleHeight, paint);
        paint.setColor(textColor);
        paint.getTextBounds(group, 0, group.length(), textBounds);
        // The baseline sits titleHeight/2 - textHeight/2 above the band's bottom, using integer
        // division. For example, height 60 with text 20 tall puts it 40 below the band top. The x
        // position uses the child's left padding.
        c.drawText(group, child.getPaddingLeft(),
                parent.getPaddingTop() + titleHeight -
                        (titleHeight / 2 - textBounds.height() / 2),
                paint);
        // Restores the canvas only when it was saved and shifted, keeping save and restore paired.
        if (flag) {
            c.restore();//恢复画布
        }
    }

    /**
     * Paints one header band directly above the child, above its top margin, with the text placed
     * as in onDrawOver. The item's text must be non-null, since its length is read.
     */
    private void drawTitle(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int position) {
        paint.setColor(backgroundColor);
        c.drawRect(left, child.getTop() - params.topMargin - titleHeight,
                right, child.getTop() - params.topMargin, paint);
        paint.setColor(textColor);
        paint.getTextBounds(items.get(position).getText(), 0, items.get(position).getText().length(), textBounds);
        c.drawText(items.get(position).getText(), child.getPaddingLeft(),
                child.getTop() - params.topMargin - (titleHeight / 2 - textBounds.height() / 2), paint);
    }
}
