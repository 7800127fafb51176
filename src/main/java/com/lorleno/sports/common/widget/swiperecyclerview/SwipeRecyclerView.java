package com.lorleno.sports.common.widget.swiperecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView whose rows slide left to uncover a menu of buttons (e.g. "删除"). The menu of each view type
 * comes from the {@link SwipeMenuCreator}; a tap on a button goes to the {@link OnItemMenuClickListener} and
 * closes the menu. One row is open at a time; a tap elsewhere closes it.
 */
public class SwipeRecyclerView extends RecyclerView {

    private final int touchSlop;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SparseArray<SwipeMenu> menus = new SparseArray<>();
    private SwipeMenuCreator menuCreator;
    private OnItemMenuClickListener menuClickListener;
    private boolean swipeEnabled = true;

    private View touchedRow;
    private View openRow;
    private float downX;
    private float downY;
    private float startTranslation;
    private boolean dragging;
    private int pressedButton = -1;

    public SwipeRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        this.menuCreator = creator;
        menus.clear();
    }

    public void setOnItemMenuClickListener(OnItemMenuClickListener listener) {
        this.menuClickListener = listener;
    }

    public void setSwipeItemMenuEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
        if (!enabled) {
            closeMenu();
        }
    }

    /** Slides the open row back. */
    public void closeMenu() {
        if (openRow != null) {
            openRow.animate().translationX(0).start();
            openRow = null;
        }
    }

    private SwipeMenu menuOf(View row) {
        ViewHolder holder = getChildViewHolder(row);
        int type = holder == null ? 0 : holder.getItemViewType();
        SwipeMenu menu = menus.get(type);
        if (menu == null) {
            menu = new SwipeMenu();
            if (menuCreator != null) {
                menuCreator.onCreateMenu(new SwipeMenu(), menu, type);
            }
            menus.put(type, menu);
        }
        return menu;
    }

    /** The index of the menu button under x on the open row, or -1. */
    private int buttonAt(float x, float y) {
        if (openRow == null || y < openRow.getTop() || y > openRow.getBottom()) {
            return -1;
        }
        float left = openRow.getRight() + openRow.getTranslationX();
        List<SwipeMenuItem> items = menuOf(openRow).getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            float right = left + items.get(i).getWidth();
            if (x >= left && x < right) {
                return i;
            }
            left = right;
        }
        return -1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (!swipeEnabled || menuCreator == null) {
            return super.onInterceptTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downY = e.getY();
                dragging = false;
                pressedButton = buttonAt(downX, downY);
                if (pressedButton >= 0) {
                    return true;
                }
                touchedRow = findChildViewUnder(downX, downY);
                if (openRow != null && touchedRow != openRow) {
                    closeMenu();
                    return true;
                }
                startTranslation = touchedRow == null ? 0 : touchedRow.getTranslationX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getX() - downX;
                float dy = e.getY() - downY;
                if (touchedRow != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)
                        && menuOf(touchedRow).getWidth() > 0) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (pressedButton >= 0) {
            if (e.getActionMasked() == MotionEvent.ACTION_UP) {
                int button = buttonAt(e.getX(), e.getY());
                View row = openRow;
                if (button == pressedButton && row != null && menuClickListener != null) {
                    int position = getChildAdapterPosition(row);
                    closeMenu();
                    menuClickListener.onItemClick(new SwipeMenuBridge(this, button), position);
                }
                pressedButton = -1;
            } else if (e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                pressedButton = -1;
            }
            return true;
        }
        if (dragging && touchedRow != null) {
            int menuWidth = menuOf(touchedRow).getWidth();
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    float translation = Math.max(-menuWidth, Math.min(0, startTranslation + e.getX() - downX));
                    touchedRow.setTranslationX(translation);
                    invalidate();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    boolean open = touchedRow.getTranslationX() < -menuWidth / 2f;
                    touchedRow.animate().translationX(open ? -menuWidth : 0)
                            .setUpdateListener(animation -> invalidate()).start();
                    openRow = open ? touchedRow : null;
                    dragging = false;
                    return true;
                default:
                    return true;
            }
        }
        return super.onTouchEvent(e);
    }

    @Override
    protected void dispatchDraw(@NonNull Canvas canvas) {
        for (int i = 0; i < getChildCount(); i++) {
            View row = getChildAt(i);
            if (row.getTranslationX() >= 0) {
                continue;
            }
            float left = row.getRight() + row.getTranslationX();
            for (SwipeMenuItem item : menuOf(row).getMenuItems()) {
                float right = left + item.getWidth();
                paint.setColor(item.getBackgroundColor());
                canvas.drawRect(left, row.getTop(), right, row.getBottom(), paint);
                paint.setColor(item.getTextColor());
                float baseline = (row.getTop() + row.getBottom()) / 2f - (paint.descent() + paint.ascent()) / 2f;
                canvas.drawText(item.getText(), (left + right) / 2f, baseline, paint);
                left = right;
            }
        }
        super.dispatchDraw(canvas);
    }
}
