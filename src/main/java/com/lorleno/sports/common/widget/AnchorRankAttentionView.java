package com.lorleno.sports.common.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The button at the end of a rank row: mode 0 "直播中" (the anchor is on air), 1 "已关注", 2 "+ 关注".
 */
public class AnchorRankAttentionView extends AppCompatTextView {

    private final GradientDrawable background = new GradientDrawable();

    public AnchorRankAttentionView(Context context) {
        this(context, null);
    }

    public AnchorRankAttentionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorRankAttentionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 3, pad, pad / 3);
        background.setCornerRadius(100);
        setBackground(background);
        setAttentionIsBottom(2);
    }

    public void setAttentionIsBottom(int mode) {
        if (mode == 0) {
            setText("直播中");
            background.setColor(0xFFFA494F);
            setTextColor(0xFFFFFFFF);
        } else if (mode == 1) {
            setText("已关注");
            background.setColor(0xFFF2F2F2);
            setTextColor(0xFF999999);
        } else {
            setText("+ 关注");
            background.setColor(0xFFE3AC72);
            setTextColor(0xFFFFFFFF);
        }
    }
}
