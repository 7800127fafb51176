package com.lorleno.sports.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The live room's follow button with the anchor's fan count: "关注" or "已关注" (selected), hidden
 * for the anchor himself.
 */
public class LiveFollowLayout extends LinearLayout {

    private final TextView followText;
    private final TextView fansText;
    private boolean lastFollowState;

    public LiveFollowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        followText = new TextView(context);
        fansText = new TextView(context);
        addView(followText);
        addView(fansText);
        setFollowState(false, false);
    }

    /** The follow state the room detail gave, before any change on this page. */
    public void setLastFollowState(boolean followed) {
        lastFollowState = followed;
    }

    public void setFansCount(long fans) {
        fansText.setText(fans + "粉丝");
    }

    public void setFansCountVisibility(boolean visible) {
        fansText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setFollowState(boolean followed, boolean isSelf) {
        setVisibility(isSelf ? View.GONE : View.VISIBLE);
        setSelected(followed);
        followText.setText(followed ? "已关注" : "关注");
    }
}
