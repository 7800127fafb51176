/*
 * Binds each HistoryPercent item to one comparison row: left and right labels, a two-sided bar
 * drawn by RecentPercentLayout, and a centre area. The item's flags decide whether labels show raw
 * values or percentages, and whether the centre shows plain text or a selectable label.
 */
package com.lorleno.sports.qmty3.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.qmty3.model.HistoryPercent;
import com.lorleno.sports.qmty3.widget.RecentPercentLayout;

import res.IdRes2;
import res.LayoutIds;

public class RecentPercentRcvAdapter extends BaseQuickAdapter<HistoryPercent, BaseViewHolder> {

    public RecentPercentRcvAdapter() {
        super(LayoutIds.item_recent_percent);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryPercent item, int position) {
        // A null item leaves the recycled row's previous content in place.
        if (item == null) {
            return;
        }

        // The labels show either the raw left and right values or their percentage forms,
        // depending on isShowValue.
        if (item.isShowValue()) {
            helper.setText(IdRes2.tv_left_value, item.getLeft());
            helper.setText(IdRes2.tv_right_value, item.getRight());
        } else {
            helper.setText(IdRes2.tv_left_value, item.getLeftPercent());
            helper.setText(IdRes2.tv_right_value, item.getRightPercent());
        }

        RecentPercentLayout recentWeekPercent = helper.getView(IdRes2.recent_percent_layout);
        // The bar always receives the raw values and the same showValue flag, whichever text the
        // labels show.
        recentWeekPercent.setLeftValue(item.getLeft());
        recentWeekPercent.setRightValue(item.getRight());
        recentWeekPercent.setShowValue(item.isShowValue());
        recentWeekPercent.setColors(item.getLeftStartColor(), item.getLeftEndColor(), item.getRightStartColor(), item.getRightEndColor());

        // Exactly one of the two centre views is visible. The selectable one reads as the select
        // string, ">" and the number, for example "Top>3".
        if (item.isShowCenterSelect()) {
            helper.setVisible(IdRes2.tv_center, false);
            helper.setVisible(IdRes2.layout_center_select, true);
            helper.setText(IdRes2.tv_center_select, item.getCenterSelectStr() + ">" + item.getCenterSelectNum());
        } else {
            helper.setVisible(IdRes2.tv_center, true);
            helper.setVisible(IdRes2.layout_center_select, false);
            helper.setText(IdRes2.tv_center, item.getCenter());
        }
    }
}
