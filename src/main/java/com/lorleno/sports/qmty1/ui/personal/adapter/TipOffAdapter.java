/*
 * Binds each report reason's text into its row and attaches a TipOffClickListener that carries the
 * bound position. A tap then flashes the theme color and, after a short delay, reaches the
 * adapter's item click listener. A null item leaves the row unbound.
 */
package com.lorleno.sports.qmty1.ui.personal.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.qmty1.ui.personal.bean.community.ReportAuthorReason;

import java.util.List;

import resources.IdRes2;
import resources.LayoutRes2;

public class TipOffAdapter extends BaseQuickAdapter<ReportAuthorReason, BaseViewHolder> {

    public TipOffAdapter(@Nullable List<ReportAuthorReason> data) {
        super(LayoutRes2.item_report_reason, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportAuthorReason item, int pos) {

        if(item == null){
            return;
        }

        getData().size();

        TextView textView = helper.getView(IdRes2.tv_reason);
        textView.setText(item.getReason());

        //绑定点击监听器
        textView.setOnClickListener(new TipOffClickListener(this, textView, pos));
    }

}
