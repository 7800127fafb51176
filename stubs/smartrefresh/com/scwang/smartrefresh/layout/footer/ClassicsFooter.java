// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.footer.ClassicsFooter), which
// no registry serves: a footer with a state text. Texts (shared by all footers): y pull up,
// z release, A loading; w is this footer's "no more data" text.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.internal.InternalClassics;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends InternalClassics<ClassicsFooter> implements RefreshFooter {

    public static String y = "Pull up to load more";
    public static String z = "Release to load more";
    public static String A = "Loading...";
    public String w = "No more data";

    private boolean noMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        e.setRotation(180f);
        d.setText(y);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        showProgress(false);
        e.setVisibility(noMoreData ? GONE : VISIBLE);
        d.setText(noMoreData ? w : y);
        return true;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (isDragging && !noMoreData) {
            d.setText(percent >= 1f ? z : y);
            e.setRotation(percent >= 1f ? 0f : 180f);
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        if (!noMoreData) {
            d.setText(A);
            showProgress(true);
        }
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        if (!noMoreData) {
            showProgress(false);
            e.setRotation(180f);
            d.setText(y);
        }
        return noMoreData ? 0 : n;
    }
}
