package com.lorleno.sports.common.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import base.BaseListAdapter;

/**
 * A non-scrolling table for pages that scroll as a whole: the adapter's head row, then one row per item, or
 * its empty view when it has none. It redraws whenever the adapter's data changes.
 */
public class TableList extends LinearLayout {

    private BaseListAdapter adapter;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    public TableList(Context context) {
        this(context, null);
    }

    public TableList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(BaseListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fill();
    }

    private void fill() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        if (adapter.hasHeadView()) {
            addRow(adapter.getHeadView(null, this));
        }
        if (adapter.getCount() == 0) {
            addRow(adapter.getEmptyView(null, this));
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            addRow(adapter.getView(i, null, this));
        }
    }

    private void addRow(View row) {
        if (row != null) {
            addView(row);
        }
    }
}
