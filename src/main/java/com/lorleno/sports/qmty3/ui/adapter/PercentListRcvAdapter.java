/*
 * Shows one option per row: its name, the two raw percent strings as labels, and the same strings
 * passed to PercentLayout to draw the split. Unlike OutsPercentListRcvAdapter, it sets no bar
 * ranges and does no rescaling.
 */
package com.lorleno.sports.qmty3.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.qmty3.model.OptionPercent;
import com.lorleno.sports.qmty3.widget.PercentLayout;

import java.util.List;

import res.IdRes2;
import res.LayoutIds;

public class PercentListRcvAdapter extends BaseQuickAdapter<OptionPercent, BaseViewHolder> {

    public PercentListRcvAdapter(List<OptionPercent> data) {
        super(LayoutIds.item_percent_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionPercent item, int position) {
        helper.setText(IdRes2.tv_percent_a, item.getPercentA());
        helper.setText(IdRes2.tv_percent_b, item.getPercentB());
        helper.setText(IdRes2.tv_percent_name, item.getName());
        PercentLayout percentLayout = helper.getView(IdRes2.percent_layout);
        percentLayout.setPercents(item.getPercentA(), item.getPercentB());
    }
}
