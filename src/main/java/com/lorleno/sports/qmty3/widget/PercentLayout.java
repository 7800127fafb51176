package com.lorleno.sports.qmty3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorleno.sports.baselib.utils.NumberUtils;

/**
 * Two options' shares side by side: the left bar grows from the left edge, the right bar from the
 * right edge, each as long as its share of the total, in its own gradient.
 */
public class PercentLayout extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float percentA;
    private float percentB;
    private int leftStart = 0xFFFF6B00;
    private int leftEnd = 0xFFFF9A4D;
    private int rightStart = 0xFF4D8CFF;
    private int rightEnd = 0xFF7AAAFF;

    public PercentLayout(Context context) {
        this(context, null);
    }

    public PercentLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** A pair of 0s (the outs list's colours before any are given) keeps the bar's own. */
    public void setLeftBar(int startColor, int endColor) {
        if (startColor == 0 && endColor == 0) return;
        leftStart = startColor;
        leftEnd = endColor;
        invalidate();
    }

    public void setRightBar(int startColor, int endColor) {
        if (startColor == 0 && endColor == 0) return;
        rightStart = startColor;
        rightEnd = endColor;
        invalidate();
    }

    /** The two options' values, e.g. "60" and "40"; both zero draws no bar. */
    public void setPercents(String a, String b) {
        percentA = NumberUtils.toFloat(a);
        percentB = NumberUtils.toFloat(b);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = percentA + percentB;
        if (total <= 0) {
            return;
        }
        float gap = getHeight() / 2f;
        float width = getWidth() - gap;
        float leftEndX = width * percentA / total;
        paint.setShader(new LinearGradient(0, 0, Math.max(1, leftEndX), 0, leftStart, leftEnd, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, leftEndX, getHeight(), paint);
        float rightStartX = getWidth() - width * percentB / total;
        paint.setShader(new LinearGradient(rightStartX, 0, getWidth(), 0, rightEnd, rightStart, Shader.TileMode.CLAMP));
        canvas.drawRect(rightStartX, 0, getWidth(), getHeight(), paint);
    }
}
