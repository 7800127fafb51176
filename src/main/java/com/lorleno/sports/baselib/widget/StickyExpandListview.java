package com.lorleno.sports.baselib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView that keeps the header of the group at the top pinned while its children scroll
 * under it; the next group's header pushes it up. The adapter tells per position whether the pinned header
 * shows ({@link HeaderAdapter#getHeaderState}) and fills it ({@link HeaderAdapter#configureHeader}). A tap on
 * the pinned header expands or collapses its group.
 */
public class StickyExpandListview extends ExpandableListView implements AbsListView.OnScrollListener {

    public interface HeaderAdapter {
        int PINNED_HEADER_GONE = 0;
        int PINNED_HEADER_VISIBLE = 1;
        int PINNED_HEADER_PUSHED_UP = 2;

        int getHeaderState(int groupPosition, int childPosition);

        void configureHeader(View headerView, int groupPosition, int childPosition, int alpha);
    }

    private View headerView;
    private boolean headerVisible;
    private int headerWidth;
    private int headerHeight;
    private HeaderAdapter headerAdapter;

    public StickyExpandListview(Context context) {
        this(context, null);
    }

    public StickyExpandListview(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.expandableListViewStyle);
    }

    public StickyExpandListview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnScrollListener(this);
    }

    public void setHeaderView(View view) {
        headerView = view;
        if (view != null) {
            view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        headerAdapter = adapter instanceof HeaderAdapter ? (HeaderAdapter) adapter : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = headerView.getMeasuredWidth();
            headerHeight = headerView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerView != null) {
            headerView.layout(0, 0, headerWidth, headerHeight);
            updateHeader(getFirstVisiblePosition());
        }
    }

    private void updateHeader(int flatPosition) {
        if (headerView == null || headerAdapter == null || getExpandableListAdapter() == null) {
            headerVisible = false;
            return;
        }
        long packed = getExpandableListPosition(flatPosition);
        int group = getPackedPositionGroup(packed);
        int child = getPackedPositionChild(packed);
        if (getPackedPositionType(packed) == PACKED_POSITION_TYPE_NULL) {
            headerVisible = false;
            return;
        }
        switch (headerAdapter.getHeaderState(group, child)) {
            case HeaderAdapter.PINNED_HEADER_VISIBLE:
                headerAdapter.configureHeader(headerView, group, child, 255);
                if (headerView.getTop() != 0) {
                    headerView.layout(0, 0, headerWidth, headerHeight);
                }
                headerVisible = true;
                break;
            case HeaderAdapter.PINNED_HEADER_PUSHED_UP:
                View first = getChildAt(0);
                int bottom = first == null ? headerHeight : first.getBottom();
                int y = bottom < headerHeight ? bottom - headerHeight : 0;
                headerAdapter.configureHeader(headerView, group, child, 255);
                headerView.layout(0, y, headerWidth, headerHeight + y);
                headerVisible = true;
                break;
            default:
                headerVisible = false;
                break;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible) {
            drawChild(canvas, headerView, getDrawingTime());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (headerVisible && ev.getActionMasked() == MotionEvent.ACTION_UP
                && ev.getY() <= headerView.getBottom() && ev.getX() <= headerWidth) {
            int group = getPackedPositionGroup(getExpandableListPosition(getFirstVisiblePosition()));
            if (group >= 0) {
                if (isGroupExpanded(group)) {
                    collapseGroup(group);
                    setSelectedGroup(group);
                } else {
                    expandGroup(group);
                }
                return true;
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        updateHeader(firstVisibleItem);
        invalidate();
    }
}
