package com.lorleno.sports.qmty3.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorleno.sports.baselib.data.HeroRankingBean;
import com.lorleno.sports.baselib.widget.excelpanel.ExcelPanel;

import java.util.ArrayList;
import java.util.List;

import app.core.prefs.ImageLoader;

/**
 * The hero table of the ranking and team data pages: heroes in the left column, the column titles
 * on top and each hero's values in the body. Tapping a title sorts by that column, largest first;
 * tapping it again flips the order. The listener gets the column and the order (1 ascending, 0
 * descending) and sets the sorted data back.
 */
public class ExcelPanelAdapter extends ExcelPanel.Adapter {

    public interface OnSortListener {
        void onSort(int column, int order);
    }

    private final Context context;
    private final List<HeroRankingBean.DataItem> leftItems = new ArrayList<>();
    private final List<HeroRankingBean.DataItem> topItems = new ArrayList<>();
    private final List<List<HeroRankingBean.DataItem>> rows = new ArrayList<>();
    private OnSortListener sortListener;
    private int sortColumn = 0;
    private int sortOrder = 0;

    public ExcelPanelAdapter(Context context) {
        this.context = context;
    }

    /** Null parts empty the table. */
    public void setData(List<HeroRankingBean.DataItem> left, List<HeroRankingBean.DataItem> top,
                        List<List<HeroRankingBean.DataItem>> rows) {
        leftItems.clear();
        topItems.clear();
        this.rows.clear();
        if (left != null) leftItems.addAll(left);
        if (top != null) topItems.addAll(top);
        if (rows != null) this.rows.addAll(rows);
    }

    public void setSortListener(OnSortListener listener) {
        this.sortListener = listener;
    }

    public void setOnSortListener(OnSortListener listener) {
        setSortListener(listener);
    }

    public void refreshTop() {
        notifyHeaderChanged();
    }

    public void refreshLeft() {
        notifyLeftChanged();
    }

    public void refreshBody() {
        notifyContentChanged();
    }

    @Override
    public int getRowCount() {
        return Math.min(leftItems.size(), rows.size());
    }

    @Override
    public int getColumnCount() {
        return topItems.size();
    }

    @Override
    public View createCornerView(ViewGroup parent) {
        return cell("英雄", Color.parseColor("#9BA7BD"));
    }

    @Override
    public View createTopView(ViewGroup parent, int column) {
        String title = topItems.get(column).text;
        if (column == sortColumn) {
            title += sortOrder == 1 ? "▲" : "▼";
        }
        TextView view = cell(title, column == sortColumn ? Color.parseColor("#F84442") : Color.parseColor("#9BA7BD"));
        view.setOnClickListener(v -> onTopClick(column));
        return view;
    }

    @Override
    public View createLeftView(ViewGroup parent, int row) {
        HeroRankingBean.DataItem item = leftItems.get(row);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, context.getResources().getDisplayMetrics());
        if (!TextUtils.isEmpty(item.icon)) {
            ImageView icon = new ImageView(context);
            ImageLoader.loadImage(context, item.icon, icon);
            layout.addView(icon, new LinearLayout.LayoutParams(size, size));
        }
        TextView name = cell(item.text, Color.parseColor("#20242D"));
        name.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        name.setPadding(size / 4, 0, 0, 0);
        layout.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        return layout;
    }

    @Override
    public View createCellView(ViewGroup parent, int row, int column) {
        List<HeroRankingBean.DataItem> line = rows.get(row);
        return cell(column < line.size() ? line.get(column).text : "", Color.parseColor("#20242D"));
    }

    private void onTopClick(int column) {
        sortOrder = column == sortColumn ? 1 - sortOrder : 0;
        sortColumn = column;
        if (sortListener != null) {
            sortListener.onSort(sortColumn, sortOrder);
        }
    }

    private TextView cell(String text, int color) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        view.setTextColor(color);
        view.setText(text);
        return view;
    }
}
