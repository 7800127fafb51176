package q9;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * The rounded background of the round widgets (RoundTextView): a rectangle with a corner radius
 * and a 1dp stroke in the colour given. It replaces the view's background once a radius or a
 * stroke colour is set; circle and square shapes are off (no attribute turns them on).
 */
public class RoundViewDelegate {

    private final View view;
    private final int strokeWidth;
    private GradientDrawable shape;
    private int radius;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        this.strokeWidth = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
    }

    public boolean isCircle() {
        return false;
    }

    public boolean isSquare() {
        return false;
    }

    public void setRadius(int radius) {
        this.radius = radius;
        shape().setCornerRadius(radius);
    }

    /** Puts back the radius last set, once the background is installed. */
    public void resetRadius() {
        if (shape != null) {
            shape.setCornerRadius(radius);
        }
    }

    public void setStrokeColor(int color) {
        shape().setStroke(strokeWidth, color);
    }

    private GradientDrawable shape() {
        if (shape == null) {
            shape = new GradientDrawable();
            shape.setColor(Color.TRANSPARENT);
            shape.setCornerRadius(radius);
            view.setBackground(shape);
        }
        return shape;
    }
}
