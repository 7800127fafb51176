/*
 * Compound view that shows a title, value, unit and count over a circle container of configurable
 * size. Each part is set from XML attributes, with defaults, when the view is constructed.
 * Attributes are read first, then the layout is inflated, the child views are found and their text
 * and sizes are applied. The setters reuse the views and layout params stored during construction.
 */
package com.lorleno.sports.qmty2.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import display.DensityUtils;

import res.ColorRes;
import res.IdRes2;
import res.LayoutRes;
import res.StyleRes;

public class BallStatisticsView extends LinearLayout {


    private TextView titleView;
    private TextView countView;
    private TextView valueView;
    private TextView unitView;
    private RelativeLayout circleContainer;
    private ViewGroup.LayoutParams circleLayoutParams;
    private LayoutParams titleLayoutParams;

    public BallStatisticsView(Context context) {
        this(context, null);
    }

    public BallStatisticsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BallStatisticsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The array is recycled right after use, because applyAttributes copies every value it
        // needs into the views.
        TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs, StyleRes.BallStatisticsView, defStyleAttr, 0);
        applyAttributes(ta);
        ta.recycle();
    }

    private void applyAttributes(TypedArray typedArray) {
        String title = typedArray.getString(StyleRes.BallStatisticsView_bsv_title);
        // Defaults are 14sp for the title, 24sp for the value, 14sp for the unit and 12sp for the
        // count, an 80dp circle and a -5dp title margin.
        int titleColor = typedArray.getColor(StyleRes.BallStatisticsView_bsv_title_color, getResources().getColor(ColorRes.color_999999));
        float titleSize = typedArray.getDimension(StyleRes.BallStatisticsView_bsv_title_size, DensityUtils.spToPx(14.0F));
        String value = typedArray.getString(StyleRes.BallStatisticsView_bsv_value);
        float valueSize = typedArray.getDimension(StyleRes.BallStatisticsView_bsv_value_size, DensityUtils.spToPx(24.0F));
        String unit = typedArray.getString(StyleRes.BallStatisticsView_bsv_unit);
        float unitSize = typedArray.getDimension(StyleRes.BallStatisticsView_bsv_unit_size, DensityUtils.spToPx(14.0F));
        String count = typedArray.getString(StyleRes.BallStatisticsView_bsv_count);
        float countSize = typedArray.getDimension(StyleRes.BallStatisticsView_bsv_count_size, DensityUtils.spToPx(12.0F));
        float circleRadius = typedArray.getDimension(StyleRes.BallStatisticsView_bsv_circle_radius, DensityUtils.dpToPx(80.0F));
        float titleMargin = typedArray.getDimension(StyleRes.BallStatisticsView_bsv_title_margin, -DensityUtils.dpToPx(5.0F));

        // Inflating with this as root attaches the layout directly to this view.
        LayoutInflater.from(getContext()).inflate(LayoutRes.rq3, this);

        circleContainer = findViewById(IdRes2.m4q);
        countView = findViewById(IdRes2.rsu);
        valueView = findViewById(IdRes2.rqw);
        unitView = findViewById(IdRes2.rzq);
        titleView = findViewById(IdRes2.c2);

        titleView.setText(title);
        titleView.setTextColor(titleColor);
        // Dimensions come back in pixels and setTextSize(float) expects sp, so each size is
        // converted back; the 14sp default goes to pixels and back to 14.
        titleView.setTextSize(DensityUtils.pxToSp(titleSize));

        valueView.setText(value);
        valueView.setTextSize(DensityUtils.pxToSp(valueSize));

        unitView.setText(unit);
        unitView.setTextSize(DensityUtils.pxToSp(unitSize));

        countView.setText(count);
        countView.setTextSize(DensityUtils.pxToSp(countSize));

        circleLayoutParams = circleContainer.getLayoutParams();
        // The one value sets both width and height, so the 80dp default gives an 80dp square
        // container.
        circleLayoutParams.height = circleLayoutParams.width = (int) circleRadius;
        circleContainer.setLayoutParams(circleLayoutParams);

        // The title's layout params must be LinearLayout params, or this cast throws.
        titleLayoutParams = (LayoutParams) titleView.getLayoutParams();
        titleLayoutParams.topMargin = (int) titleMargin;
        titleView.setLayoutParams(titleLayoutParams);
    }


    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTittleColor(int color) {
        titleView.setTextColor(color);
    }

    /**
     * The value is passed to setTextSize(float), which treats it as sp.
     */
    public void setTitleSize(float sizePx) {
        titleView.setTextSize(sizePx);
    }

    /**
     * Reuses the stored params; the float margin is truncated toward zero, so -5.7 becomes -5.
     */
    public void setTitleMargin(float titleMargin) {
        titleLayoutParams.topMargin = (int) titleMargin;
        titleView.setLayoutParams(titleLayoutParams);
    }

    public void setValue(String value) {
        valueView.setText(value);
    }

    public void setValueSize(float sizePx) {
        valueView.setTextSize(sizePx);
    }

    public void setUnit(String unit) {
        unitView.setText(unit);
    }

    public void setUnitSize(float sizePx) {
        unitView.setTextSize(sizePx);
    }

    public void setCountSize(float sizePx) {
        countView.setTextSize(sizePx);
    }

    /**
     * Like the constructor, this sets width and height to the same value.
     */
    public void setCircleRadius(float circleRadius) {
        circleLayoutParams.width = circleLayoutParams.height = (int) circleRadius;
        circleContainer.setLayoutParams(circleLayoutParams);
    }


    public static class StatisticsData {

    }

    public void setData(StatisticsData data) {
        throw null;
    }
}
