package com.lorleno.sports.qmty3.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorleno.sports.baselib.data.CompetetionDataBean;
import com.lorleno.sports.baselib.utils.NumberUtils;

import java.util.List;

/**
 * The graph block of a team's data page: for each figure a bar of the team's value and one of the
 * league average, both scaled to the larger of the two.
 */
public class CompetetionTeamDataGraphHeadLayout extends LinearLayout {
    private static final int TEAM_COLOR = Color.rgb(73, 128, 241);
    private static final int AVERAGE_COLOR = Color.rgb(155, 167, 189);

    public CompetetionTeamDataGraphHeadLayout(Context context) {
        this(context, null);
    }

    public CompetetionTeamDataGraphHeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(String teamName, List<CompetetionDataBean.StatItem> list) {
        removeAllViews();
        if (list == null) return;
        LinearLayout legend = new LinearLayout(getContext());
        legend.addView(text(teamName, TEAM_COLOR));
        legend.addView(text("  联赛平均", AVERAGE_COLOR));
        addView(legend);
        for (CompetetionDataBean.StatItem item : list) {
            addView(text(item.title, Color.parseColor("#20242D")));
            float value = NumberUtils.toFloat(item.value);
            float average = NumberUtils.toFloat(item.average);
            float max = Math.max(value, average);
            addView(bar(max > 0 ? value / max : 0f, item.value, TEAM_COLOR));
            addView(bar(max > 0 ? average / max : 0f, item.average, AVERAGE_COLOR));
        }
    }

    private View bar(float share, String label, int color) {
        LinearLayout line = new LinearLayout(getContext());
        int height = dp(8);
        View filled = new View(getContext());
        filled.setBackgroundColor(color);
        LinearLayout track = new LinearLayout(getContext());
        track.addView(filled, new LayoutParams(0, height, share));
        track.addView(new View(getContext()), new LayoutParams(0, height, 1f - share));
        LayoutParams trackParams = new LayoutParams(0, height, 1f);
        trackParams.gravity = android.view.Gravity.CENTER_VERTICAL;
        line.addView(track, trackParams);
        TextView value = text(label, color);
        value.setMinWidth(dp(48));
        value.setGravity(android.view.Gravity.END);
        line.addView(value, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return line;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private TextView text(String value, int color) {
        TextView view = new TextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        view.setTextColor(color);
        view.setText(value == null ? "" : value);
        return view;
    }
}
