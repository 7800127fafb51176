package com.lorleno.sports.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The account page's scroll container (a NestedScrollView; scroll changes go to
 * {@link #setOnScrollChangeListener}).
 */
public class ScrollListenerView extends NestedScrollView {

    public ScrollListenerView(Context context) {
        super(context);
    }

    public ScrollListenerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollListenerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
