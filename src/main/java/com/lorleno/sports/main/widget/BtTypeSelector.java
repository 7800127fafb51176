package com.lorleno.sports.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * One stake currency of the bet slip (tickets or diamonds): its icon, name, amount and unit, styled as
 * selected or not by applyStyle.
 */
public class BtTypeSelector extends LinearLayout {

    private final ImageView iconView;
    private final TextView textView;
    private final TextView numberView;
    private final TextView unitView;

    public BtTypeSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        iconView = new ImageView(context);
        textView = new TextView(context);
        numberView = new TextView(context);
        unitView = new TextView(context);
        addView(iconView);
        addView(textView);
        addView(numberView);
        addView(unitView);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setTextNumber(String number) {
        numberView.setText(number);
    }

    public void setUnit(String unit) {
        unitView.setText(unit);
    }

    /** The icon, the name's and the unit's colours and the background, all resource ids. */
    public void applyStyle(int iconRes, int textColorRes, int unitColorRes, int backgroundRes) {
        iconView.setImageResource(iconRes);
        textView.setTextColor(ContextCompat.getColor(getContext(), textColorRes));
        numberView.setTextColor(ContextCompat.getColor(getContext(), textColorRes));
        unitView.setTextColor(ContextCompat.getColor(getContext(), unitColorRes));
        setBackgroundResource(backgroundRes);
    }
}
