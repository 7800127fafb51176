package com.lorleno.sports.qmty1.widget;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/** The "top" mark before a pinned news title: the marked text in the given size, raised to the title's middle. */
public class TopTitleSpan extends MetricAffectingSpan {

    private final float textSize;

    public TopTitleSpan(float textSize) {
        this.textSize = textSize;
    }

    private void apply(TextPaint paint) {
        float oldSize = paint.getTextSize();
        paint.setTextSize(textSize);
        paint.baselineShift -= (int) ((oldSize - textSize) / 2);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint);
    }
}
