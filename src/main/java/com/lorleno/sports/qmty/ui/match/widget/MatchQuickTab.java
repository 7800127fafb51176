package com.lorleno.sports.qmty.ui.match.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A strip of quick tabs over a score page. A tap marks the tab and reports its title and match
 * type code to the listener.
 */
public class MatchQuickTab extends LinearLayout {
    private final String[] titles;
    private final int[] codes;
    private final TextView[] tabs;
    private OnMatchTabSelectedListener listener;

    public interface OnMatchTabSelectedListener {
        void onMatchTabSelected(String title, int code);
    }

    protected MatchQuickTab(Context context, AttributeSet attrs, String[] titles, int[] codes) {
        super(context, attrs);
        this.titles = titles;
        this.codes = codes;
        this.tabs = new TextView[titles.length];
        setOrientation(HORIZONTAL);
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(context);
            tab.setText(titles[i]);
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

    protected void select(int position, boolean notify) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
            tabs[i].setTextColor(i == position ? Color.WHITE : Color.GRAY);
            tabs[i].setBackgroundColor(i == position ? 0xFF2E7D32 : Color.TRANSPARENT);
        }
        if (notify && listener != null) {
            listener.onMatchTabSelected(titles[position], codes[position]);
        }
    }
}
