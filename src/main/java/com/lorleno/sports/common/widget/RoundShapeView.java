package com.lorleno.sports.common.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round dot of one colour (the member colours of a VIP level).
 */
public class RoundShapeView extends View {

    private final GradientDrawable shape = new GradientDrawable();

    public RoundShapeView(Context context) {
        this(context, null);
    }

    public RoundShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shape.setShape(GradientDrawable.OVAL);
        setBackground(shape);
    }

    public void setColor(int color) {
        shape.setColor(color);
    }
}
