/*
 * Stand-in for the ring/pie chart view of the chart library that the app keeps under this package
 * (not served, not in the first commit). It draws the entries as slices, each spanning its share
 * of the total from the start angle, clockwise, coloured by the RGB row of the same index (rows
 * repeat when there are fewer). With a ring width the slices are a ring over the back colour,
 * without one a full pie. setData, setChartData and setPieData are the names the callers use for
 * the same call; the second argument, a text for the centre, may be null.
 */
package com.lorleno.sports7.chartlib.view.piechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import chart.PieEntry;

public class PieChart extends View {
    private static final String TAG = "PieChart";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final List<PieEntry> entries = new ArrayList<>();
    private int[][] colorsRgb = new int[0][];
    private int backColor = Color.WHITE;
    private int ringWidth;
    private float startAngle = -90f;
    private boolean showZeroPart;
    private boolean loading;
    private boolean debug;
    private String centerText;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(List<PieEntry> data, String centerText) {
        entries.clear();
        if (data != null) {
            for (PieEntry entry : data) {
                // A zero part keeps its place (and so its colour row) only with showZeroPart.
                if (entry != null && (showZeroPart || entry.getValue() > 0f)) {
                    entries.add(entry);
                }
            }
        }
        this.centerText = centerText;
        invalidate();
    }

    public void setChartData(List<PieEntry> data, String centerText) {
        setData(data, centerText);
    }

    public void setPieData(List<PieEntry> data, String centerText) {
        setData(data, centerText);
    }

    public void setArrColorRgb(int[][] colorsRgb) {
        this.colorsRgb = colorsRgb == null ? new int[0][] : colorsRgb;
        invalidate();
    }

    public void setBackColor(int backColor) {
        this.backColor = backColor;
        invalidate();
    }

    public void setRingWidth(int ringWidth) {
        this.ringWidth = ringWidth;
        invalidate();
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    public void setShowZeroPart(boolean showZeroPart) {
        this.showZeroPart = showZeroPart;
    }

    /** While loading only the empty ring shows. */
    public void setLoading(boolean loading) {
        this.loading = loading;
        invalidate();
    }

    /** Logs each slice's angles as it is drawn. */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) return;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        boolean ring = ringWidth > 0 && ringWidth * 2 < size;
        float inset = ring ? ringWidth / 2f : 0f;
        float radius = size / 2f - inset;
        bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(ring ? Paint.Style.STROKE : Paint.Style.FILL);
        paint.setStrokeWidth(ring ? ringWidth : 0f);

        // The back colour under the slices, seen where the total is zero.
        paint.setColor(backColor);
        canvas.drawArc(bounds, 0f, 360f, !ring, paint);
        float total = 0f;
        for (PieEntry entry : entries) {
            total += Math.max(0f, entry.getValue());
        }
        if (!loading && total > 0f) {
            float angle = startAngle;
            for (int i = 0; i < entries.size(); i++) {
                float sweep = Math.max(0f, entries.get(i).getValue()) / total * 360f;
                paint.setColor(colorAt(i));
                canvas.drawArc(bounds, angle, sweep, !ring, paint);
                if (debug) Log.d(TAG, "slice " + i + ": " + angle + " + " + sweep);
                angle += sweep;
            }
        }
        if (centerText != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.GRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(radius / 3f);
            canvas.drawText(centerText, cx, cy - (paint.descent() + paint.ascent()) / 2f, paint);
        }
    }

    private int colorAt(int index) {
        if (colorsRgb.length == 0) return Color.GRAY;
        int[] rgb = colorsRgb[index % colorsRgb.length];
        return rgb == null || rgb.length < 3 ? Color.GRAY : Color.rgb(rgb[0], rgb[1], rgb[2]);
    }
}
