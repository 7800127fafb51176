package com.lorleno.sports.qmty3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/** The recent-form bar: the history bar, and, when asked, the two values at its ends. */
public class RecentPercentLayout extends HistoryPercentLayout {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showValue;
    private String left = "";
    private String right = "";

    public RecentPercentLayout(Context context) {
        this(context, null);
    }

    public RecentPercentLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        setShowAll(true);
    }

    @Override
    public void setLeftValue(String leftValue) {
        super.setLeftValue(leftValue);
        left = leftValue == null ? "" : leftValue;
    }

    @Override
    public void setRightValue(String rightValue) {
        super.setRightValue(rightValue);
        right = rightValue == null ? "" : rightValue;
    }

    public void setShowValue(boolean showValue) {
        this.showValue = showValue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showValue) {
            canvas.drawText(left, getPaddingStart(), getHeight() - textPaint.descent(), textPaint);
            canvas.drawText(right, getWidth() - getPaddingEnd() - textPaint.measureText(right),
                    getHeight() - textPaint.descent(), textPaint);
        }
    }
}
