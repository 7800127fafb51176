/*
 * Fills each row of layout rao from one QzRecordsBean. It binds fixed labels built from
 * AppConfig.ACTION_LABEL, the order number, the time, an amount rendered as HTML, and a status
 * mapped through QzWdStatus. Only the FAILURE status shows the remark view, and every other status
 * hides it. Taps on bbe go to the child click listener with the row's position.
 */
package com.lorleno.sports.user.adapter;

import app.network.AppConfig;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.user.data.QzWdStatus;
import com.lorleno.sports.user.data.WdListBean;

import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.StringRes;

import java.util.List;

import compat.ColorCompat;

public class RechargeQzListAdapter extends BaseQuickAdapter<WdListBean.QzRecordsBean, BaseViewHolder> {
    public RechargeQzListAdapter(@Nullable List<WdListBean.QzRecordsBean> list) {
        super(LayoutRes2.rao, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WdListBean.QzRecordsBean qzRecordsBean, int position) {
        // The labels are rebuilt on every bind by joining ACTION_LABEL with fixed text.
        baseViewHolder.setText(IdRes2.bbf, AppConfig.ACTION_LABEL + "状态");
        baseViewHolder.setText(IdRes2.bbm, AppConfig.ACTION_LABEL + "金额");
        baseViewHolder.setText(IdRes2.bb0, AppConfig.ACTION_LABEL + "单号");
        baseViewHolder.setText(IdRes2.q, "球钻" + AppConfig.ACTION_LABEL);
        baseViewHolder.setText(IdRes2.bbw, qzRecordsBean.getOrderNo());
        baseViewHolder.setText(IdRes2.bbt, qzRecordsBean.getCreateTime());
        TextView textView = (TextView) baseViewHolder.getView(IdRes2.bb8);
        try {
            // The amount is divided by 100 with scale 0, e.g. "12300" -> 123, then inserted into
            // rhp and rendered as HTML. Any failure is swallowed and the view's text is
            // cleared.
            textView.setText(Html.fromHtml(String.format(ResourceUtils.getString(StringRes.rhp), NumberUtils.divide(qzRecordsBean.getAmount(), "100", 0))));
        } catch (Exception e) {
            textView.setText("");
        }
        TextView statusView = (TextView) baseViewHolder.getView(IdRes2.bbx);
        // The status text is parsed to an int and mapped. Its getColor value is a resource id that
        // ColorCompat resolves against the app context, not a ready color.
        QzWdStatus status = QzWdStatus.getStatus(NumberUtils.parseInt(qzRecordsBean.getStatus()));
        statusView.setTextColor(ColorCompat.getColor(ResourceUtils.getContext(), status.getColor()));
        statusView.setText(status.getText());
        // A new listener is made on every bind and forwards the position passed to that bind.
        baseViewHolder.getView(IdRes2.bbe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RechargeQzListAdapter.this.getOnItemChildClickListener().onItemChildClick(RechargeQzListAdapter.this, view, position);
            }
        });
        // FAILURE shows the record's remark and returns early. Every other status falls through to
        // hide the remark view, which a reused row may still show.
        if (status == QzWdStatus.FAILURE) {
            int remarkId = IdRes2.bbb;
            baseViewHolder.setText(remarkId, qzRecordsBean.remark);
            baseViewHolder.getView(remarkId).setVisibility(View.VISIBLE);
            return;
        }
        baseViewHolder.getView(IdRes2.bbb).setVisibility(View.GONE);
    }
}
