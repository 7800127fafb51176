/*
 * Builds android.graphics.Path outlines for rounded rectangles and scales bitmaps so they cover a
 * target size, through three independent static methods. Both path builders clamp the radii the
 * same way. Both start on the right edge just below the top-right corner and trace the outline
 * counterclockwise on screen using relative moves. They differ only in which pair of corners can
 * be left square.
 */
package com.lorleno.sports.qmty.ui.match.widget;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;

public class ShapeUtil {

    /**
     * Builds a rounded rectangle path. Radii are clamped to half the size;
     * when {@code squareTop} is set the top corners are left square.
     */
    public static Path roundedRectSquareTop(float left, float top, float right, float bottom, float radiusX, float radiusY, boolean squareTop) {
        Path path = new Path();
        // Negative radii become zero, which gives sharp corners; after that each radius is capped
        // at half its side so opposite corners never overlap.
        if (radiusX < 0.0f) {
            radiusX = 0.0f;
        }
        if (radiusY < 0.0f) {
            radiusY = 0.0f;
        }
        float width = right - left;
        float height = bottom - top;
        float halfWidth = width / 2.0f;
        if (radiusX > halfWidth) {
            radiusX = halfWidth;
        }
        float halfHeight = height / 2.0f;
        if (radiusY > halfHeight) {
            radiusY = halfHeight;
        }
        // Example: left 0, top 0, right 100, bottom 40 with both radii 30 caps radiusY to 20, so
        // innerWidth is 40 and innerHeight 0, and the side edges become pure curves.
        float innerWidth = width - (2.0f * radiusX);
        float innerHeight = height - (2.0f * radiusY);
        float negRadiusX = -radiusX;
        float negRadiusY = -radiusY;
        // Every later move is relative to the pen, so the segments must stay in this order for the
        // pen to return here before close.
        path.moveTo(right, top + radiusY);
        if (!squareTop) {
            // Each rQuadTo uses the true corner as its control point, so every rounded corner is a
            // quadratic curve, not a circular arc.
            path.rQuadTo(0.0f, negRadiusY, negRadiusX, negRadiusY);
            path.rLineTo(-innerWidth, 0.0f);
            path.rQuadTo(negRadiusX, 0.0f, negRadiusX, radiusY);
        } else {
            // Goes up to the corner, across the full width and back down by radiusY, ending where
            // the rounded branch ends, so the shared left-side and bottom moves still line up.
            path.rLineTo(0.0f, negRadiusY);
            path.rLineTo(-width, 0.0f);
            path.rLineTo(0.0f, radiusY);
        }
        path.rLineTo(0.0f, innerHeight);
        // The bottom-left curve, bottom edge, bottom-right curve and right edge bring the pen back
        // to the start point.
        path.rQuadTo(0.0f, radiusY, radiusX, radiusY);
        path.rLineTo(innerWidth, 0.0f);
        path.rQuadTo(radiusX, 0.0f, radiusX, negRadiusY);
        path.rLineTo(0.0f, -innerHeight);
        path.close();
        return path;
    }

    /**
     * Builds a rounded rectangle path. Radii are clamped to half the size;
     * when {@code squareBottom} is set the bottom corners are left square.
     */
    public static Path roundedRectSquareBottom(float left, float top, float right, float bottom, float radiusX, float radiusY, boolean squareBottom) {
        Path path = new Path();
        if (radiusX < 0.0f) {
            radiusX = 0.0f;
        }
        if (radiusY < 0.0f) {
            radiusY = 0.0f;
        }
        float width = right - left;
        float height = bottom - top;
        float halfWidth = width / 2.0f;
        if (radiusX > halfWidth) {
            radiusX = halfWidth;
        }
        float halfHeight = height / 2.0f;
        if (radiusY > halfHeight) {
            radiusY = halfHeight;
        }
        float innerWidth = width - (2.0f * radiusX);
        float innerHeight = height - (2.0f * radiusY);
        float negRadiusX = -radiusX;
        float negRadiusY = -radiusY;
        path.moveTo(right, top + radiusY);
        path.rQuadTo(0.0f, negRadiusY, negRadiusX, negRadiusY);
        path.rLineTo(-innerWidth, 0.0f);
        path.rQuadTo(negRadiusX, 0.0f, negRadiusX, radiusY);
        path.rLineTo(0.0f, innerHeight);
        if (squareBottom) {
            // Mirrors the square-top case: down to the bottom-left corner, the full width to the
            // right, then up radiusY to meet the right edge.
            path.rLineTo(0.0f, radiusY);
            path.rLineTo(width, 0.0f);
            path.rLineTo(0.0f, negRadiusY);
        } else {
            path.rQuadTo(0.0f, radiusY, radiusX, radiusY);
            path.rLineTo(innerWidth, 0.0f);
            path.rQuadTo(radiusX, 0.0f, radiusX, negRadiusY);
        }
        path.rLineTo(0.0f, -innerHeight);
        path.close();
        return path;
    }

    /**
     * Scales the bitmap uniformly by the larger of the two ratios so it covers the target size.
     */
    public static Bitmap scaleToFill(Bitmap bitmap, float targetWidth, float targetHeight) {
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        // Example: a 200x100 bitmap and a 300x300 target give scaleX 1.5 and scaleY 3; the larger
        // value, 3, is used on both axes, which yields 600x300, covering the target and
        // overflowing horizontally.
        float scaleX = targetWidth / width;
        float scaleY = targetHeight / height;
        Matrix matrix = new Matrix();
        if (scaleX > scaleY) {
            matrix.postScale(scaleX, scaleX);
        } else if (scaleY > scaleX) {
            matrix.postScale(scaleY, scaleY);
        } else {
            // With equal ratios the aspect ratio is kept and the result matches the target
            // exactly.
            matrix.postScale(scaleX, scaleY);
        }
        // The whole source is transformed with filtering on, and the result is not cropped to the
        // target size.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }
}
