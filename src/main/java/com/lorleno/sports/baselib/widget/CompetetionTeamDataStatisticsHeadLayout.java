package com.lorleno.sports.baselib.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorleno.sports.baselib.data.CompetetionDataBean;

import java.util.List;

/**
 * The statistics block of a team's data page: each figure as its value over its title, three to
 * a line.
 */
public class CompetetionTeamDataStatisticsHeadLayout extends LinearLayout {
    private static final int PER_LINE = 3;

    public CompetetionTeamDataStatisticsHeadLayout(Context context) {
        this(context, null);
    }

    public CompetetionTeamDataStatisticsHeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(List<CompetetionDataBean.StatItem> list, int gameType) {
        removeAllViews();
        if (list == null) return;
        LinearLayout line = null;
        for (int i = 0; i < list.size(); i++) {
            if (i % PER_LINE == 0) {
                line = new LinearLayout(getContext());
                addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            CompetetionDataBean.StatItem item = list.get(i);
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
            cell.setPadding(0, pad, 0, pad);
            cell.addView(text(item.value, 16, Color.parseColor("#20242D")));
            cell.addView(text(item.title, 11, Color.parseColor("#9BA7BD")));
            line.addView(cell, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        // The last line keeps the width of a full one.
        while (line != null && line.getChildCount() < PER_LINE) {
            line.addView(new LinearLayout(getContext()), new LayoutParams(0, 0, 1f));
        }
    }

    private TextView text(String value, int sp, int color) {
        TextView view = new TextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setText(value == null ? "" : value);
        return view;
    }
}
