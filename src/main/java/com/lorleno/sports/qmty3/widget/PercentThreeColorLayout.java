package com.lorleno.sports.qmty3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorleno.sports.baselib.utils.NumberUtils;

/** Kills, deaths and assists as one bar of three coloured parts, each as long as its share. */
public class PercentThreeColorLayout extends View {

    private static final int[] COLORS = {0xFFF6B32D, 0xFF4D8CFF, 0xFF38B7AD};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] values = new float[3];

    public PercentThreeColorLayout(Context context) {
        this(context, null);
    }

    public PercentThreeColorLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValues(String first, String second, String third) {
        values[0] = Math.max(0, NumberUtils.toFloat(first));
        values[1] = Math.max(0, NumberUtils.toFloat(second));
        values[2] = Math.max(0, NumberUtils.toFloat(third));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = values[0] + values[1] + values[2];
        if (total <= 0) {
            return;
        }
        float x = 0;
        for (int i = 0; i < values.length; i++) {
            float width = getWidth() * values[i] / total;
            paint.setColor(COLORS[i]);
            canvas.drawRect(x, 0, x + width, getHeight(), paint);
            x += width;
        }
    }
}
