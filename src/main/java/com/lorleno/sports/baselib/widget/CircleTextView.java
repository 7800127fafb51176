package com.lorleno.sports.baselib.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text on a rounded fill (chat colour chips and dots): the colour is given as "#RRGGBB", the corners as a
 * radius, or as half the height ({@link #setWidthRadius(boolean)}) for a pill or a circle.
 */
public class CircleTextView extends AppCompatTextView {

    private final GradientDrawable background = new GradientDrawable();
    private boolean halfHeightRadius;

    public CircleTextView(Context context) {
        this(context, null);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackground(background);
    }

    /** A colour such as "#FF5D5D"; a value that isn't a colour leaves the fill as it was. */
    public void setCircleBackGroundColor(String color) {
        try {
            background.setColor(Color.parseColor(color));
        } catch (IllegalArgumentException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    public void setWidthRadius(boolean halfHeight) {
        halfHeightRadius = halfHeight;
        if (halfHeight) {
            background.setCornerRadius(getHeight() / 2f);
        }
        requestLayout();
    }

    public void setRadius(float radius) {
        halfHeightRadius = false;
        background.setCornerRadius(radius);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (halfHeightRadius) {
            background.setCornerRadius(h / 2f);
        }
    }
}
