package com.lorleno.sports.common.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The follow button: "+ 关注" when not selected, "已关注" when selected (followed), "互相关注" for a mutual
 * follow ({@link #setFollowState}). {@link #setTextTheme} picks the colours for a light (1), dark (2) or
 * plain grey (3) background.
 */
public class FollowLayout extends FrameLayout {

    public static final int STATE_UNFOLLOWED = 1;
    public static final int STATE_FOLLOWED = 2;
    public static final int STATE_MUTUAL = 3;

    private final TextView textView;
    private final GradientDrawable background = new GradientDrawable();
    private int theme = 1;
    private boolean mutual;

    public FollowLayout(Context context) {
        this(context, null);
    }

    public FollowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setGravity(Gravity.CENTER);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad / 3, pad, pad / 3);
        addView(textView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        background.setCornerRadius(100);
        setBackground(background);
        refresh();
    }

    @Override
    public void setSelected(boolean selected) {
        mutual = false;
        super.setSelected(selected);
        refresh();
    }

    /** 1 not followed, 2 followed, 3 followed both ways. */
    public void setFollowState(int state) {
        super.setSelected(state != STATE_UNFOLLOWED);
        mutual = state == STATE_MUTUAL;
        refresh();
    }

    public void setTextTheme(int theme) {
        this.theme = theme;
        refresh();
    }

    private void refresh() {
        if (textView == null) {
            return;
        }
        boolean followed = isSelected();
        textView.setText(followed ? (mutual ? "互相关注" : "已关注") : "+ 关注");
        int accent = 0xFFE3AC72;
        if (followed) {
            background.setColor(theme == 2 ? 0x33FFFFFF : 0xFFF2F2F2);
            textView.setTextColor(theme == 2 ? 0xFFFFFFFF : 0xFF999999);
        } else {
            background.setColor(theme == 3 ? 0xFFF2F2F2 : accent);
            textView.setTextColor(theme == 3 ? accent : 0xFFFFFFFF);
        }
    }
}
