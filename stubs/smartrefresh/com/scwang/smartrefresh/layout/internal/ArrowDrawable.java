// Stand-in for SmartRefreshLayout 1.x's arrow drawable, which no registry serves: a downward arrow
// in one colour.
package com.scwang.smartrefresh.layout.internal;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ArrowDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public ArrowDrawable() {
        paint.setColor(0xff666666);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float w = b.width();
        float h = b.height();
        paint.setStrokeWidth(Math.max(1f, w / 10f));
        path.reset();
        path.moveTo(b.left + w / 2f, b.top + h * 0.1f);
        path.lineTo(b.left + w / 2f, b.top + h * 0.9f);
        path.moveTo(b.left + w * 0.2f, b.top + h * 0.6f);
        path.lineTo(b.left + w / 2f, b.top + h * 0.9f);
        path.lineTo(b.left + w * 0.8f, b.top + h * 0.6f);
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
