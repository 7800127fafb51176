package com.lorleno.sports.qmty.ui.match.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.prefs.MmkvUtils;

/**
 * The score-mode picker of the match home tab: one row per mode. A tap stores the mode under
 * "f_score_model" and tells the listener, which closes the picker; the stored mode shows as
 * selected when the picker opens.
 */
public class ScoreModelSelectionView extends LinearLayout {
    static final String KEY_SCORE_MODEL = "f_score_model";
    private static final String[] NAMES = {"默认", "简洁", "详细"};
    private OnScoreModeSelectionListener listener;

    public static class ScoreMode {
        public final int type;
        public final String name;

        public ScoreMode(int type, String name) {
            this.type = type;
            this.name = name;
        }
    }

    public interface OnScoreModeSelectionListener {
        void onScoreModeSelected(ScoreMode mode, boolean fromUser);
    }

    public ScoreModelSelectionView(Context context) {
        this(context, null);
    }

    public ScoreModelSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFF202124);
        for (int i = 0; i < NAMES.length; i++) {
            TextView row = new TextView(context);
            row.setText(NAMES[i]);
            row.setGravity(Gravity.CENTER);
            row.setPadding(0, 24, 0, 24);
            final ScoreMode mode = new ScoreMode(i, NAMES[i]);
            row.setOnClickListener(v -> select(mode));
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnScoreModeSelectionListener(OnScoreModeSelectionListener listener) {
        this.listener = listener;
    }

    public void show() {
        int current = MmkvUtils.getInt(KEY_SCORE_MODEL, 0);
        for (int i = 0; i < getChildCount(); i++) {
            TextView row = (TextView) getChildAt(i);
            row.setTextColor(i == current ? 0xFF4CAF50 : Color.WHITE);
        }
        setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        setVisibility(View.GONE);
    }

    private void select(ScoreMode mode) {
        MmkvUtils.putInt(KEY_SCORE_MODEL, mode.type);
        if (listener != null) {
            listener.onScoreModeSelected(mode, true);
        }
    }
}
