/*
 * Bare ViewGroup subclass whose three constructors only pass through to ViewGroup; the onLayout
 * override that every ViewGroup must provide is empty, so it positions no children.
 */
package com.lorleno.sports.qmty.ui.j.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class TaoTaiViewTree extends ViewGroup
{

    public TaoTaiViewTree(Context context)
    {
        super(context);
    }

    public TaoTaiViewTree(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public TaoTaiViewTree(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {

    }
}
