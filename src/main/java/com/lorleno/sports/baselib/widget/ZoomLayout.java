package com.lorleno.sports.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame whose content (the knockout bracket) is enlarged step by step with {@link #zoomIn()} and brought
 * back with {@link #zoomOut()}, between 1x and 3x, about its top left corner.
 */
public class ZoomLayout extends FrameLayout {

    private static final float STEP = 1.25f;
    private static final float MAX = 3f;

    private float scale = 1f;

    public ZoomLayout(Context context) {
        super(context);
    }

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void zoomIn() {
        applyScale(Math.min(MAX, scale * STEP));
    }

    public void zoomOut() {
        applyScale(Math.max(1f, scale / STEP));
    }

    private void applyScale(float newScale) {
        scale = newScale;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setPivotX(0);
            child.setPivotY(0);
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
