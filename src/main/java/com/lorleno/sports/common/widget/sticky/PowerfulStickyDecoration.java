package com.lorleno.sports.common.widget.sticky;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Group headers for a vertical list: the first row of each group gets its header above it, and the header
 * of the group at the top stays pinned there until the next group's header pushes it up. Rows inside a group
 * may be set apart by a divider. Built with {@link Builder}.
 */
public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {

    private final SectionHeaderProvider provider;
    private final int groupHeight;
    private final int divideHeight;
    private final boolean cacheEnable;
    private final Paint groupPaint = new Paint();
    private final Paint dividePaint = new Paint();
    private final SparseArray<View> headerCache = new SparseArray<>();

    public static class Builder {
        private final SectionHeaderProvider provider;
        private int groupHeight = 120;
        private int divideHeight;
        private int groupBackground;
        private int divideColor;
        private boolean cacheEnable = true;

        private Builder(SectionHeaderProvider provider) {
            this.provider = provider;
        }

        public static Builder init(SectionHeaderProvider provider) {
            return new Builder(provider);
        }

        /** Height of a header, in pixels. */
        public Builder setGroupHeight(int groupHeight) {
            this.groupHeight = groupHeight;
            return this;
        }

        /** Space between two rows of one group, in pixels. */
        public Builder setDivideHeight(int divideHeight) {
            this.divideHeight = divideHeight;
            return this;
        }

        public Builder setDivideColor(int color) {
            this.divideColor = color;
            return this;
        }

        /** Drawn under a header view. */
        public Builder setGroupBackground(int color) {
            this.groupBackground = color;
            return this;
        }

        /** Keep each built header view (else it is built on every draw). */
        public Builder setCacheEnable(boolean cacheEnable) {
            this.cacheEnable = cacheEnable;
            return this;
        }

        public PowerfulStickyDecoration build() {
            return new PowerfulStickyDecoration(this);
        }
    }

    private PowerfulStickyDecoration(Builder builder) {
        provider = builder.provider;
        groupHeight = builder.groupHeight;
        divideHeight = builder.divideHeight;
        cacheEnable = builder.cacheEnable;
        groupPaint.setColor(builder.groupBackground);
        dividePaint.setColor(builder.divideColor);
    }

    /** Drops the kept header views, e.g. after the data changed. */
    public void clearCache() {
        headerCache.clear();
    }

    private String groupOf(int position) {
        return position < 0 ? null : provider.getGroupName(position);
    }

    private boolean isFirstInGroup(int position) {
        String name = groupOf(position);
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        return position == 0 || !name.equals(groupOf(position - 1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (isFirstInGroup(position)) {
            outRect.top = groupHeight;
        } else if (!TextUtils.isEmpty(groupOf(position))) {
            outRect.top = divideHeight;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            String name = groupOf(position);
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            if (i != 0 && !isFirstInGroup(position)) {
                if (divideHeight > 0) {
                    canvas.drawRect(left, child.getTop() - divideHeight, right, child.getTop(), dividePaint);
                }
                continue;
            }
            int bottom = Math.max(groupHeight, child.getTop());
            if (position + 1 < itemCount && !name.equals(groupOf(position + 1)) && child.getBottom() < bottom) {
                bottom = child.getBottom();
            }
            drawHeader(canvas, parent, position, left, right, bottom);
        }
    }

    private void drawHeader(Canvas canvas, RecyclerView parent, int position, int left, int right, int bottom) {
        int firstOfGroup = position;
        String name = groupOf(position);
        while (firstOfGroup > 0 && name.equals(groupOf(firstOfGroup - 1))) {
            firstOfGroup--;
        }
        View header = cacheEnable ? headerCache.get(firstOfGroup) : null;
        if (header == null) {
            header = provider.getGroupView(firstOfGroup);
            if (header == null) {
                return;
            }
            header.measure(View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY));
            header.layout(0, 0, right - left, groupHeight);
            if (cacheEnable) {
                headerCache.put(firstOfGroup, header);
            }
        }
        int top = bottom - groupHeight;
        canvas.drawRect(left, top, right, bottom, groupPaint);
        canvas.save();
        canvas.translate(left, top);
        header.draw(canvas);
        canvas.restore();
    }
}
