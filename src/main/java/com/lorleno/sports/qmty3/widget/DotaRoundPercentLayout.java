/*
 * Shows four ring charts that each split one stat between two sides, each with a title and left
 * and right value captions, plus two side colour bars. setColors stores the match type and side
 * that fillPie later reads to order the ring colours, so it should run before the setPieChart
 * methods; until then both are 0. The four charts are styled once at inflation, and each
 * setPieChartN only feeds data and captions.
 */
package com.lorleno.sports.qmty3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorleno.sports.baselib.data.MatchEnum;
import com.lorleno.sports.baselib.utils.DimenUtils;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.qmty3.model.PieInfo;
import com.lorleno.sports7.chartlib.view.piechart.PieChart;

import java.util.ArrayList;
import java.util.List;

import res.ColorIds;
import res.DimenIds;
import res.IdRes2;
import res.LayoutIds;

import chart.PieEntry;

import skin.ResourceUtils;

import util.AchieveUtils;

public class DotaRoundPercentLayout extends ConstraintLayout {
    /**
     * Read by fillPie: 1 puts colorRed first in the ring colours, and any other value puts it
     * second.
     */
    private int side;
    private int otherSide;
    private int matchType;
    private TextView leftTitle;
    private TextView rightTitle;
    private View leftBar;
    private View rightBar;
    private TextView chart0LeftValue;
    private TextView chart0RightValue;
    private PieChart chart0;
    private TextView title0;
    private TextView chart1LeftValue;
    private TextView chart1RightValue;
    private PieChart chart1;
    private TextView title1;
    private TextView chart2LeftValue;
    private TextView chart2RightValue;
    private PieChart chart2;
    private TextView title2;
    private TextView chart3LeftValue;
    private TextView chart3RightValue;
    private PieChart chart3;
    private TextView title3;

    public DotaRoundPercentLayout(@NonNull Context context) {
        super(context);
        initViews();
    }

    public DotaRoundPercentLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public DotaRoundPercentLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.layout_dota_round_percent, this);
        leftTitle = findViewById(IdRes2.tv_left_title);
        rightTitle = findViewById(IdRes2.tv_right_title);
        chart0LeftValue = findViewById(IdRes2.tv_chart0_left);
        chart1LeftValue = findViewById(IdRes2.tv_chart1_left);
        chart2LeftValue = findViewById(IdRes2.tv_chart2_left);
        chart3LeftValue = findViewById(IdRes2.tv_chart3_left);
        chart0RightValue = findViewById(IdRes2.tv_chart0_right);
        chart1RightValue = findViewById(IdRes2.tv_chart1_right);
        chart2RightValue = findViewById(IdRes2.tv_chart2_right);
        chart3RightValue = findViewById(IdRes2.tv_chart3_right);
        title0 = findViewById(IdRes2.tv_title0);
        title1 = findViewById(IdRes2.tv_title1);
        title2 = findViewById(IdRes2.tv_title2);
        title3 = findViewById(IdRes2.tv_title3);
        leftBar = findViewById(IdRes2.view_left_bar);
        rightBar = findViewById(IdRes2.view_right_bar);
        chart0 = findViewById(IdRes2.pie_chart0);
        chart1 = findViewById(IdRes2.pie_chart1);
        chart2 = findViewById(IdRes2.pie_chart2);
        chart3 = findViewById(IdRes2.pie_chart3);

        styleChart(chart0);
        styleChart(chart1);
        styleChart(chart2);
        styleChart(chart3);
    }

    /**
     * Applied once per chart at inflation; a null chart from a missing id is skipped. The ring
     * width is the dp_4 dimension truncated to whole pixels.
     */
    private void styleChart(PieChart pieChart) {
        if (pieChart == null) return;
        pieChart.setBackColor(ResourceUtils.getColor(getContext(), ColorIds.skin_ffffff_252326));
        pieChart.setLoading(false);
        pieChart.setDebug(false);
        pieChart.setShowZeroPart(true);
        pieChart.setStartAngle(-90);
        int width = (int) DimenUtils.getDimension(DimenIds.dp_4);
        pieChart.setRingWidth(width);
    }

    /**
     * Builds the ring as value1, a thin gap, value0 and another gap, with colorRgb listing colours
     * in that same order. The matchType check picks colorGreen or colorBlue as the partner of
     * colorRed, and side decides which of the two comes first.
     */
    private void fillPie(PieChart pieChart, PieInfo pieInfo) {
        if (pieChart == null || pieInfo == null) return;

        String value0 = pieInfo.getLeftValue();
        String value1 = pieInfo.getRightValue();

        int[] colorBlue = {73, 128, 241};
        int[] colorRed = {248, 68, 66};
        int[] colorGreen = {54, 181, 94};
        int[] base = {255, 255, 255};

        int[] color0, color2;
        if (matchType == MatchEnum.DOTA.code) {
            if (side == 1) {
                color0 = colorRed;
                color2 = colorGreen;
            } else {
                color0 = colorGreen;
                color2 = colorRed;
            }
        } else {
            if (side == 1) {
                color0 = colorRed;
                color2 = colorBlue;
            } else {
                color0 = colorBlue;
                color2 = colorRed;
            }
        }
        // Segment colors alternate with white separators
        int[][] colorRgb = {color0, base, color2, base, color2, base};

        // When both values read as zero they are replaced by "1" each, so the ring shows an even
        // split instead of receiving all-zero data; the captions set by setPieChartN still show
        // the original text.
        if (NumberUtils.toFloat(value0) == 0f && NumberUtils.toFloat(value1) == 0f) {
            value0 = "1";
            value1 = "1";
        }

        List<PieEntry> values = new ArrayList<>();

        // Each gap is 2/360 of the value sum; for values 3 and 1 that is 4 * 2 / 360, about 0.022.
        float baseValue = (NumberUtils.toFloat(value0) + NumberUtils.toFloat(value1)) * 2f / 360f;
        values.add(new PieEntry(NumberUtils.toFloat(value1), ""));
        // The gaps are added only when value0 is positive, so when value0 is 0 the list holds just
        // the two value entries.
        if (NumberUtils.toFloat(value0) > 0f) {
            values.add(new PieEntry(baseValue, ""));
        }
        values.add(new PieEntry(NumberUtils.toFloat(value0), ""));
        if (NumberUtils.toFloat(value0) > 0f) {
            values.add(new PieEntry(baseValue, ""));
        }

        pieChart.setArrColorRgb(colorRgb);
        pieChart.setData(values, null);
    }

    /**
     * Only the two bars are recoloured here; rings that are already filled keep their colours
     * until their setPieChartN runs again. The bar colours come from AchieveUtils.getSideColor,
     * while the rings use the fixed RGB triples in fillPie.
     */
    public void setColors(int matchType, int side, int otherSide) {
        this.matchType = matchType;
        this.side = side;
        this.otherSide = otherSide;
        if (leftBar != null) {
            int leftBarColor = AchieveUtils.getSideColor(matchType, side);
            leftBar.setBackgroundColor(leftBarColor);
        }
        if (rightBar != null) {
            int rightBarColor = AchieveUtils.getSideColor(matchType, otherSide);
            rightBar.setBackgroundColor(rightBarColor);
        }
    }

    /**
     * The first argument goes to the left title and the second to the right title.
     */
    public void setLabels(String leftHost, String leftAway) {
        if (leftTitle != null) {
            leftTitle.setText(leftHost);
        }

        if (rightTitle != null) {
            rightTitle.setText(leftAway);
        }
    }

    /**
     * pieInfo must be non-null: fillPie returns quietly on null, but the captions below read its
     * getters directly.
     */
    public void setPieChart0(PieInfo pieInfo) {
        fillPie(chart0, pieInfo);
        if (chart0LeftValue != null) {
            chart0LeftValue.setText(pieInfo.getLeftValue());
        }
        if (chart0RightValue != null) {
            chart0RightValue.setText(pieInfo.getRightValue());
        }
    }

    /**
     * Same as setPieChart0, for chart1 and its captions.
     */
    public void setPieChart1(PieInfo pieInfo) {
        fillPie(chart1, pieInfo);
        if (chart1LeftValue != null) {
            chart1LeftValue.setText(pieInfo.getLeftValue());
        }
        if (chart1RightValue != null) {
            chart1RightValue.setText(pieInfo.getRightValue());
        }
    }

    public void setPieChart2(PieInfo pieInfo) {
        fillPie(chart2, pieInfo);
        if (chart2LeftValue != null) {
            chart2LeftValue.setText(pieInfo.getLeftValue());
        }
        if (chart2RightValue != null) {
            chart2RightValue.setText(pieInfo.getRightValue());
        }
    }

    public void setPieChart3(PieInfo pieInfo) {
        fillPie(chart3, pieInfo);
        if (chart3LeftValue != null) {
            chart3LeftValue.setText(pieInfo.getLeftValue());
        }
        if (chart3RightValue != null) {
            chart3RightValue.setText(pieInfo.getRightValue());
        }
    }

    /**
     * Needs at least four entries; a null or shorter array changes no title, and entries past
     * index 3 are ignored.
     */
    public void setTitle(String[] titles) {
        if (titles == null || titles.length < 4) return;
        if (title0 != null) {
            title0.setText(titles[0]);
        }
        if (title1 != null) {
            title1.setText(titles[1]);
        }
        if (title2 != null) {
            title2.setText(titles[2]);
        }
        if (title3 != null) {
            title3.setText(titles[3]);
        }
    }
}
