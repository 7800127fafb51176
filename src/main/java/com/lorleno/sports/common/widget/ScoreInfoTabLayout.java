package com.lorleno.sports.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * A flyco {@link SlidingTabLayout} whose indicator is a drawable (a gradient bar) under the selected tab,
 * with another drawable under every other tab.
 */
public class ScoreInfoTabLayout extends SlidingTabLayout {

    private Drawable selectedIndicator;
    private Drawable unselectedIndicator;

    public ScoreInfoTabLayout(Context context) {
        this(context, null);
    }

    public ScoreInfoTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreInfoTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public void setGradientIndicatorDrawable(Drawable drawable) {
        selectedIndicator = drawable;
        setIndicatorHeight(0);
        invalidate();
    }

    public void setUnSelectIndicatorDrawable(Drawable drawable) {
        unselectedIndicator = drawable;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        int width = (int) (20 * density);
        int height = (int) (3 * density);
        for (int i = 0; i < getTabCount(); i++) {
            Drawable indicator = i == getCurrentTab() ? selectedIndicator : unselectedIndicator;
            TextView title = getTitleView(i);
            if (indicator == null || title == null || !(title.getParent() instanceof View)) {
                continue;
            }
            View tab = (View) title.getParent();
            int center = getPaddingLeft() + (tab.getLeft() + tab.getRight()) / 2;
            int bottom = getHeight() - getPaddingBottom();
            indicator.setBounds(center - width / 2, bottom - height, center + width / 2, bottom);
            indicator.draw(canvas);
        }
    }
}
