/*
 * Stand-in for the ExcelPanel table view that the app keeps under this package (a copy of an
 * outside table library; not served, not in the first commit). A table with a fixed left column
 * and a header row: the header and body scroll sideways together, and the whole table scrolls
 * down with the left column. The cells come from an ExcelPanel.Adapter; its notify calls rebuild
 * the header, the left column or the body.
 */
package com.lorleno.sports.baselib.widget.excelpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

public class ExcelPanel extends FrameLayout {

    /** Supplies the cells: a header cell per column, a left cell and a row of cells per row. */
    public abstract static class Adapter {
        private ExcelPanel panel;

        public abstract int getRowCount();

        public abstract int getColumnCount();

        /** The cell above the left column, or null for an empty one. */
        public abstract View createCornerView(ViewGroup parent);

        public abstract View createTopView(ViewGroup parent, int column);

        public abstract View createLeftView(ViewGroup parent, int row);

        public abstract View createCellView(ViewGroup parent, int row, int column);

        public void notifyHeaderChanged() {
            if (panel != null) panel.buildTop();
        }

        public void notifyLeftChanged() {
            if (panel != null) panel.buildLeft();
        }

        public void notifyContentChanged() {
            if (panel != null) panel.buildBody();
        }
    }

    private final LinearLayout leftColumn;
    private final LinearLayout topRow;
    private final LinearLayout body;
    private final int rowHeight;
    private final int leftWidth;
    private final int cellWidth;
    private Adapter adapter;

    public ExcelPanel(Context context) {
        this(context, null);
    }

    public ExcelPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExcelPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        rowHeight = (int) (40 * density);
        leftWidth = (int) (110 * density);
        cellWidth = (int) (64 * density);
        NestedScrollView vertical = new NestedScrollView(context);
        LinearLayout table = new LinearLayout(context);
        table.setOrientation(LinearLayout.HORIZONTAL);
        leftColumn = new LinearLayout(context);
        leftColumn.setOrientation(LinearLayout.VERTICAL);
        table.addView(leftColumn, new LinearLayout.LayoutParams(leftWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        HorizontalScrollView horizontal = new HorizontalScrollView(context);
        LinearLayout right = new LinearLayout(context);
        right.setOrientation(LinearLayout.VERTICAL);
        topRow = new LinearLayout(context);
        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        right.addView(topRow);
        right.addView(body);
        horizontal.addView(right);
        table.addView(horizontal, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        vertical.addView(table);
        addView(vertical, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null && this.adapter.panel == this) this.adapter.panel = null;
        this.adapter = adapter;
        if (adapter != null) adapter.panel = this;
        buildTop();
        buildLeft();
        buildBody();
    }

    private void buildTop() {
        topRow.removeAllViews();
        if (adapter == null) return;
        for (int column = 0; column < adapter.getColumnCount(); column++) {
            topRow.addView(adapter.createTopView(topRow, column), new LinearLayout.LayoutParams(cellWidth, rowHeight));
        }
    }

    private void buildLeft() {
        leftColumn.removeAllViews();
        if (adapter == null) return;
        View corner = adapter.createCornerView(leftColumn);
        leftColumn.addView(corner != null ? corner : new View(getContext()), new LinearLayout.LayoutParams(leftWidth, rowHeight));
        for (int row = 0; row < adapter.getRowCount(); row++) {
            leftColumn.addView(adapter.createLeftView(leftColumn, row), new LinearLayout.LayoutParams(leftWidth, rowHeight));
        }
    }

    private void buildBody() {
        body.removeAllViews();
        if (adapter == null) return;
        for (int row = 0; row < adapter.getRowCount(); row++) {
            LinearLayout line = new LinearLayout(getContext());
            for (int column = 0; column < adapter.getColumnCount(); column++) {
                line.addView(adapter.createCellView(line, row, column), new LinearLayout.LayoutParams(cellWidth, rowHeight));
            }
            body.addView(line);
        }
    }
}
