/*
 * Shows one option per row with its name, a two-sided PercentLayout bar and two percent labels.
 * The bar ranges are computed once in setBarRanges and applied to every row. The labels show
 * either the raw percent strings or, when showPercentText is set, each side's share of their sum.
 */
package com.lorleno.sports.qmty3.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.qmty3.model.OptionPercent;
import com.lorleno.sports.qmty3.widget.PercentLayout;

import java.util.List;

import res.IdRes2;
import res.LayoutIds;

import app.core.prefs.BigDecimalUtils;

import util.AchieveUtils;

public class OutsPercentListRcvAdapter extends BaseQuickAdapter<OptionPercent, BaseViewHolder> {
    private int leftBarStart;
    private int leftBarEnd;
    private int rightBarStart;
    private int rightBarEnd;
    private boolean showPercentText;

    public OutsPercentListRcvAdapter(List<OptionPercent> data) {
        super(LayoutIds.item_percent_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionPercent item, int position) {
        helper.setText(IdRes2.tv_percent_name, item.getName());
        PercentLayout percentLayout = helper.getView(IdRes2.percent_layout);
        // The same stored ranges are applied to each row, so setBarRanges has to run before rows
        // bind; until then all four are 0.
        percentLayout.setLeftBar(leftBarStart, leftBarEnd);
        percentLayout.setRightBar(rightBarStart, rightBarEnd);
        percentLayout.setPercents(item.getPercentA(), item.getPercentB());
        String percentA, percentB;
        float a = NumberUtils.toFloat(item.getPercentA());
        float b = NumberUtils.toFloat(item.getPercentB());
        if (showPercentText) {
            float totalPercent = a + b;
            // A zero sum would make the division below divide by zero, so both sides show 0%.
            if (totalPercent == 0) {
                percentA = "0%";
                percentB = "0%";
            } else {
                // Each side is divided by the sum and scaled by 100: values 1 and 3 give 0.25 and
                // 0.75, shown as 25% and 75%.
                percentA = BigDecimalUtils.multiply3(BigDecimalUtils.divide2(a, totalPercent, 2), 100, 0) + "%";
                percentB = BigDecimalUtils.multiply3(BigDecimalUtils.divide2(b, totalPercent, 2), 100, 0) + "%";
            }
        } else {
            percentA = item.getPercentA();
            percentB = item.getPercentB();
        }
        helper.setText(IdRes2.tv_percent_a, percentA);
        helper.setText(IdRes2.tv_percent_b, percentB);
    }

    /**
     * Derives the start and end of both bars from the total and each side's value through
     * AchieveUtils; the results are read on every later bind.
     */
    public void setBarRanges(int total, int a, int b) {
        leftBarStart = AchieveUtils.barStart(total, a);
        leftBarEnd = AchieveUtils.barEnd(total, a);
        rightBarStart = AchieveUtils.barStart(total, b);
        rightBarEnd = AchieveUtils.barEnd(total, b);
    }
}
