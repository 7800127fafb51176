/*
 * Binds one comparison row of a history list: the left and right percentage texts, and a
 * HistoryPercentLayout bar given both values and four gradient colors. The center shows either a
 * plain label or a selector whose taps are reported as child clicks.
 */
package com.lorleno.sports.qmty3.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.qmty3.model.HistoryPercent;
import com.lorleno.sports.qmty3.widget.HistoryPercentLayout;

import res.IdRes;
import res.LayoutIds;

public class HistoryPercentRcvAdapter extends BaseQuickAdapter<HistoryPercent, BaseViewHolder> {

    public HistoryPercentRcvAdapter() {
        super(LayoutIds.fb);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryPercent item, int pos) {
        // A null item returns early, so the recycled row keeps whatever it was last bound to.
        if (item == null) {
            return;
        }
        helper.setText(IdRes.r2q, item.getLeftPercent());
        helper.setText(IdRes.r2z, item.getRightPercent());
        HistoryPercentLayout mJeq_percent = helper.getView(IdRes.r2h);
        mJeq_percent.setLeftValue(item.getLeft());
        mJeq_percent.setRightValue(item.getRight());
        mJeq_percent.setColors(item.getLeftStartColor(), item.getLeftEndColor(), item.getRightStartColor(), item.getRightEndColor());
        // In selector mode the label reads centerSelectStr, ">" and centerSelectNum, for example
        // "Goals>2", and the bar shows only the left side.
        if (item.isShowCenterSelect()) {
            helper.setVisible(IdRes.r2n, false);
            helper.setVisible(IdRes.r2g, true);
            helper.setText(IdRes.r23, item.getCenterSelectStr() + ">" + item.getCenterSelectNum());
            mJeq_percent.setOnlyShowLeft(true);
        } else {
            helper.setVisible(IdRes.r2n, true);
            helper.setVisible(IdRes.r2g, false);
            helper.setText(IdRes.r2n, item.getCenter());
            mJeq_percent.setOnlyShowLeft(false);
        }
        // r2j is hidden when isHideArrow() is false and shown when it is true.
        helper.setGone(IdRes.r2j, !item.isHideArrow());


        // Registers r2g so taps on the center selector reach the adapter's child-click listener.
        helper.addOnClickListener(IdRes.r2g);
    }
}
