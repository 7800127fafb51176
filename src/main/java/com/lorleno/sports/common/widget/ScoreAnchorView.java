package com.lorleno.sports.common.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * The round avatar of the anchor who streams a match, shown in a score row, with a "直播" badge while the
 * match is live.
 */
public class ScoreAnchorView extends FrameLayout {

    private final STCircleImageView avatar;
    private final TextView liveBadge;

    public ScoreAnchorView(Context context) {
        this(context, null);
    }

    public ScoreAnchorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreAnchorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        avatar = new STCircleImageView(context);
        avatar.setBackgroundColor(0xFFDDDDDD);
        addView(avatar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        liveBadge = new TextView(context);
        liveBadge.setText("直播");
        liveBadge.setTextColor(0xFFFFFFFF);
        liveBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(0xFFFA494F);
        badge.setCornerRadius(100);
        liveBadge.setBackground(badge);
        liveBadge.setPadding(6, 0, 6, 0);
        liveBadge.setVisibility(GONE);
        addView(liveBadge, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    /** Loads the anchor's avatar URL. */
    public void setAnchor(String imageUrl) {
        Glide.with(avatar).load(imageUrl).into(avatar);
    }

    public void setLiving(boolean living) {
        liveBadge.setVisibility(living ? VISIBLE : GONE);
    }

    public void setAnchorVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }
}
