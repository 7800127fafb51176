package com.lorleno.sports.qmty.ui.match.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The quick filter strip over a football or basketball score list: all, hot and searched
 * matches. A tap reports the tab's title and match type code (0 all, 5 hot, -1 searched);
 * setViewState(1, 2 or 3) marks all, hot or searched as selected.
 */
public class MatchBasketFootBallTab extends LinearLayout {
    private static final String[] TITLES = {"全部", "热门", "搜索"};
    private static final int[] CODES = {0, 5, -1};
    private final TextView[] tabs = new TextView[TITLES.length];
    private OnMatchTabSelectedListener listener;
    private int sportType = 1;

    public interface OnMatchTabSelectedListener {
        void onMatchTabSelected(String subType, int index);
    }

    public MatchBasketFootBallTab(Context context) {
        this(context, null);
    }

    public MatchBasketFootBallTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < TITLES.length; i++) {
            TextView tab = new TextView(context);
            tab.setText(TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(24, 8, 24, 8);
            final int position = i;
            tab.setOnClickListener(v -> select(position, true));
            tabs[i] = tab;
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        select(0, false);
    }

    public void setOnMatchTabSelectedListener(OnMatchTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public int getSportType() {
        return sportType;
    }

    /** 1 all, 2 hot, 3 searched; other states leave the selection as it is. */
    public void setViewState(int state) {
        if (state >= 1 && state <= TITLES.length) {
            select(state - 1, false);
        }
    }

    private void select(int position, boolean notify) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
            tabs[i].setTextColor(i == position ? Color.WHITE : Color.GRAY);
            tabs[i].setBackgroundColor(i == position ? 0xFF2E7D32 : Color.TRANSPARENT);
        }
        if (notify && listener != null) {
            listener.onMatchTabSelected(TITLES[position], CODES[position]);
        }
    }
}
