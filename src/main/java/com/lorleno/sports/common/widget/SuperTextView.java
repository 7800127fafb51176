package com.lorleno.sports.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/**
 * A settings row: a label on the left ({@code app:leftText}), a content text, a grey value on the right
 * ({@code app:rightText}) and, once used, a switch at the end.
 */
public class SuperTextView extends LinearLayout {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private final TextView leftTextView;
    private final TextView contentTextView;
    private final TextView rightTextView;
    private final SwitchCompat switchView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        setMinimumHeight(pad * 3);
        leftTextView = text(15, 0xFF333333);
        addView(leftTextView);
        contentTextView = text(14, 0xFF333333);
        contentTextView.setPadding(pad, 0, 0, 0);
        addView(contentTextView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        rightTextView = text(14, 0xFF999999);
        rightTextView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        addView(rightTextView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        switchView = new SwitchCompat(context);
        switchView.setVisibility(GONE);
        addView(switchView);
        if (attrs != null) {
            leftTextView.setText(attrText(attrs, "leftText"));
            rightTextView.setText(attrText(attrs, "rightText"));
        }
    }

    private TextView text(int sp, int color) {
        TextView view = new TextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        return view;
    }

    private String attrText(AttributeSet attrs, String name) {
        int res = attrs.getAttributeResourceValue(APP_NS, name, 0);
        if (res != 0) {
            return getContext().getString(res);
        }
        String value = attrs.getAttributeValue(APP_NS, name);
        return value == null ? "" : value;
    }

    public void setLeftText(CharSequence text) {
        leftTextView.setText(text);
    }

    public void setContentText(CharSequence text) {
        contentTextView.setText(text);
    }

    public void setRightText(CharSequence text) {
        rightTextView.setText(text);
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public void setSwitchOn(boolean on) {
        switchView.setVisibility(VISIBLE);
        switchView.setChecked(on);
    }

    public void setOnSwitchChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        switchView.setVisibility(VISIBLE);
        switchView.setOnCheckedChangeListener(listener);
    }
}
