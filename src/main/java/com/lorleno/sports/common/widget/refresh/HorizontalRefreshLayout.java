package com.lorleno.sports.common.widget.refresh;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import dragview.DragCallback;
import dragview.RefreshCallback;

/**
 * Wraps a horizontal list: pulling left past its end slides the list and uncovers the footer ("查看更多");
 * releasing once the footer is fully out counts as a refresh and goes to the {@link RefreshCallback}, which
 * calls {@link #stopRefreshing()} to slide back.
 */
public class HorizontalRefreshLayout extends FrameLayout {

    private final int touchSlop;
    private RecyclerView recyclerView;
    private DragCallback footer;
    private View footerView;
    private RefreshCallback refreshCallback;
    private float downX;
    private float downY;
    private long dragStart;
    private boolean dragging;

    public HorizontalRefreshLayout(Context context) {
        this(context, null);
    }

    public HorizontalRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The footer shows at the end of the list (position 1; other positions aren't pulled). */
    public void setLoadMoreFooter(DragCallback footer, int position) {
        if (footerView != null) {
            removeView(footerView);
        }
        this.footer = footer;
        footerView = footer.createDragView(this);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END);
        addView(footerView, 0, params);
        footer.bindDragView(position, footerView);
    }

    public void setRefreshCallback(RefreshCallback callback) {
        this.refreshCallback = callback;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** Slides the list back. */
    public void stopRefreshing() {
        if (recyclerView != null) {
            recyclerView.animate().translationX(0).start();
        }
        if (footer != null && footerView != null) {
            footer.bindDragView(1, footerView);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (recyclerView == null || footerView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (dx < -touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)
                        && !recyclerView.canScrollHorizontally(1)) {
                    dragging = true;
                    downX = ev.getX();
                    dragStart = SystemClock.uptimeMillis();
                    footer.onDragStart(footerView);
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        float dx = Math.min(0, ev.getX() - downX) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float limit = footerView.getWidth() * 1.5f;
                recyclerView.setTranslationX(Math.max(-limit, dx));
                footer.onDragMove(recyclerView.getTranslationX(), 0, footerView);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                footer.onDragEnd(footerView);
                if (-recyclerView.getTranslationX() >= footerView.getWidth() && refreshCallback != null) {
                    refreshCallback.onRefreshStart(0);
                    refreshCallback.onRefreshEnd(SystemClock.uptimeMillis() - dragStart);
                } else {
                    stopRefreshing();
                }
                return true;
            default:
                return true;
        }
    }
}
