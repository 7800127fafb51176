package com.lorleno.sports.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import widget.TabAdapter;

/**
 * A row of equally wide tabs built by a TabAdapter. A tap, or setSelectItem, selects a tab and
 * reports it; selecting the tab already selected reports a reselection.
 */
public class TabSelector<T> extends LinearLayout {

    private TabAdapter<T> adapter;
    private OnTabClickListener<T> listener;
    private int currentSelected = -1;

    public TabSelector(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public TabSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAdapter(TabAdapter<T> adapter) {
        this.adapter = adapter;
        this.currentSelected = -1;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab = adapter.createView(this, i);
            final int position = i;
            tab.setOnClickListener(v -> setSelectItem(position));
            adapter.setSelected(tab, adapter.getItem(i), false);
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setOnItemClickListener(OnTabClickListener<T> listener) {
        this.listener = listener;
    }

    public void setSelectItem(int position) {
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            return;
        }
        T item = adapter.getItem(position);
        if (position == currentSelected) {
            if (listener != null) {
                listener.onTabReselected(item, position);
            }
            return;
        }
        setSelectItemNoAction(position);
        if (listener != null) {
            listener.onTabSelected(item, position);
        }
    }

    /** Selects the tab without telling the listener. */
    public void setSelectItemNoAction(int position) {
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            adapter.setSelected(getChildAt(i), adapter.getItem(i), i == position);
        }
        currentSelected = position;
    }

    public int getCurrentSelected() {
        return currentSelected;
    }

    public T getCurrentItem() {
        return adapter == null ? null : adapter.getItem(currentSelected);
    }

    public interface OnTabClickListener<T> {
        void onTabSelected(T item, int position);

        void onTabReselected(T item, int position);
    }
}
