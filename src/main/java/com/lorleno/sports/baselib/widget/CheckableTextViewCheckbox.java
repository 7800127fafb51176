package com.lorleno.sports.baselib.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A push-setting row: a title, an optional grey subtitle and a check box on the right. The row's click
 * listener decides when to {@link #toggle()}.
 */
public class CheckableTextViewCheckbox extends LinearLayout implements Checkable {

    private final TextView titleView;
    private final TextView subTitleView;
    private final CheckBox checkBox;

    public CheckableTextViewCheckbox(Context context) {
        this(context, null);
    }

    public CheckableTextViewCheckbox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckableTextViewCheckbox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setTextColor(0xFF333333);
        addView(titleView);
        subTitleView = new TextView(context);
        subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        subTitleView.setTextColor(0xFF999999);
        subTitleView.setPadding((int) (6 * getResources().getDisplayMetrics().density), 0, 0, 0);
        subTitleView.setVisibility(GONE);
        addView(subTitleView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        checkBox = new CheckBox(context);
        checkBox.setClickable(false);
        checkBox.setFocusable(false);
        addView(checkBox);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setSubTitle(CharSequence subTitle) {
        subTitleView.setText(subTitle);
        subTitleView.setVisibility(TextUtils.isEmpty(subTitle) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    @Override
    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public boolean getChecked() {
        return isChecked();
    }

    @Override
    public void toggle() {
        checkBox.toggle();
    }

    public void switchChecked() {
        toggle();
    }
}
