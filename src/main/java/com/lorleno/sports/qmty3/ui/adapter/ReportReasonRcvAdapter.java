/*
 * Lists report reasons as single text rows, marking each row's text view selected or not from its
 * item.
 */
package com.lorleno.sports.qmty3.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.qmty3.model.ReportReason;

import res.IdRes2;
import res.LayoutIds;

public class ReportReasonRcvAdapter extends BaseQuickAdapter<ReportReason, BaseViewHolder> {

    public ReportReasonRcvAdapter() {
        super(LayoutIds.item_report_reason);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportReason item, int position) {
        if (item == null) {
            return;
        }

        TextView txtReason = helper.getView(IdRes2.tv_reason);
        txtReason.setText(item.getReason());
        // Setting the view's selected state lets selector drawables and colours in the layout show
        // which reasons are picked.
        txtReason.setSelected(item.isSelected());
    }
}
