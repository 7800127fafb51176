package shape;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Builds a filled shape background (rectangle, oval, line or ring, as GradientDrawable's shape
 * types) with its own radius per corner, and sets it on a view.
 */
public class ShapeBuilder {

    private int shapeType = GradientDrawable.RECTANGLE;
    private float topLeft;
    private float topRight;
    private float bottomLeft;
    private float bottomRight;
    private int solidColor;

    /** A colour text such as "#FF8800"; fallback when it is empty or not a colour. */
    public static int parseColor(String color, int fallback) {
        try {
            return color == null || color.isEmpty() ? fallback : Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    public ShapeBuilder setShapeType(int shapeType) {
        this.shapeType = shapeType;
        return this;
    }

    public ShapeBuilder setTopLeftRadius(float radius) {
        topLeft = radius;
        return this;
    }

    public ShapeBuilder setTopRightRadius(float radius) {
        topRight = radius;
        return this;
    }

    public ShapeBuilder setBottomLeftRadius(float radius) {
        bottomLeft = radius;
        return this;
    }

    public ShapeBuilder setBottomRightRadius(float radius) {
        bottomRight = radius;
        return this;
    }

    public ShapeBuilder setSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public void applyTo(View view) {
        if (view == null) {
            return;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shapeType);
        drawable.setColor(solidColor);
        drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight,
                bottomRight, bottomRight, bottomLeft, bottomLeft});
        view.setBackground(drawable);
    }
}
