package com.lorleno.sports.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * An odds cell: a label (text1, e.g. "主胜" or a handicap) and the odds (text2) with an up/down arrow beside
 * them. {@link #hideOdds()} shows a lock mark in place of the odds until {@link #showOdds()}. The boolean of
 * the styling setters picks text1 (true) or text2 (false).
 */
public class TwoTextView extends LinearLayout {

    private final TextView text1;
    private final TextView text2;
    private CharSequence odds;
    private boolean oddsHidden;

    public TwoTextView(Context context) {
        this(context, null);
    }

    public TwoTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        text1 = text();
        addView(text1, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        text2 = text();
        text2.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        addView(text2, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView text() {
        TextView view = new TextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        view.setTextColor(0xFF505B71);
        view.setSingleLine(true);
        return view;
    }

    public void setText1(CharSequence text) {
        text1.setText(text);
    }

    public void setText2(CharSequence text) {
        odds = text;
        if (!oddsHidden) {
            text2.setText(text);
        }
    }

    /** The odds last given, also while they are hidden. */
    public String getText2() {
        return odds == null ? null : odds.toString();
    }

    public void hideOdds() {
        oddsHidden = true;
        text2.setText("🔒");
        setEnabled(false);
    }

    public void showOdds() {
        oddsHidden = false;
        text2.setText(odds);
        setEnabled(true);
    }

    public void setTextColorRes(int colorRes, boolean first) {
        (first ? text1 : text2).setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /** An icon at the end of the chosen text; 0 removes it. */
    public void setIconRes(int drawableRes, boolean first) {
        (first ? text1 : text2).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableRes, 0);
    }

    /** An icon at the start of the label. */
    public void setLeftDrawable(int drawableRes) {
        text1.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }
}
