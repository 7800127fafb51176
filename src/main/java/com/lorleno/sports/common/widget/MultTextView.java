package com.lorleno.sports.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import text.TitleTextItem;

/**
 * A row of equal-width cells, one text per cell (table headers and rows: "已赛 / 进球 / 场均进球"). Each item
 * is shown as its text ({@code String.valueOf(item)} for items that aren't text); a TitleTextItem also
 * gives its cell's colour, text size and width.
 */
public class MultTextView<T> extends LinearLayout {

    private int defTextColor = 0xFF333333;

    public MultTextView(Context context) {
        this(context, null);
    }

    public MultTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    @SafeVarargs
    public final void setTexts(T... items) {
        setTexts(Arrays.asList(items));
    }

    public void setTexts(List<? extends T> items) {
        if (items == null) {
            removeAllViews();
            return;
        }
        while (getChildCount() > items.size()) {
            removeViewAt(getChildCount() - 1);
        }
        while (getChildCount() < items.size()) {
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            cell.setSingleLine(true);
            addView(cell, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        for (int i = 0; i < items.size(); i++) {
            TextView cell = (TextView) getChildAt(i);
            cell.setTextColor(defTextColor);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            LayoutParams defParams = (LayoutParams) cell.getLayoutParams();
            defParams.width = 0;
            defParams.weight = 1;
            cell.setLayoutParams(defParams);
            T item = items.get(i);
            cell.setText(item instanceof CharSequence ? (CharSequence) item : String.valueOf(item));
            if (item instanceof TitleTextItem) {
                TitleTextItem cellItem = (TitleTextItem) item;
                if (cellItem.getTextColor() != 0) cell.setTextColor(cellItem.getTextColor());
                if (cellItem.getTextSize() > 0) cell.setTextSize(TypedValue.COMPLEX_UNIT_PX, cellItem.getTextSize());
                LayoutParams params = (LayoutParams) cell.getLayoutParams();
                params.width = cellItem.getWidth() > 0 ? cellItem.getWidth() : 0;
                params.weight = cellItem.getWidth() > 0 ? 0 : 1;
            }
        }
    }

    /** The colour of every cell's text. */
    public void setDefTextColor(int color) {
        defTextColor = color;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(color);
        }
    }
}
