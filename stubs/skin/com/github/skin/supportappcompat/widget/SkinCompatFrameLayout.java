package com.github.skin.supportappcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for skin-support-appcompat's SkinCompatFrameLayout (not served): a plain FrameLayout,
 * as skins are not applied to views here.
 */
public class SkinCompatFrameLayout extends FrameLayout {

    public SkinCompatFrameLayout(Context context) {
        super(context);
    }

    public SkinCompatFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkinCompatFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
