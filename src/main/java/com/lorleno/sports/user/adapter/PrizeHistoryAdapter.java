/*
 * Fills each row of layout raa from one exchange history ListBean. It binds the creation time, the
 * exchanged amount, the gained amount with two decimals, and a status label with its own color.
 * Three status cases decide the label text and the color together.
 */
package com.lorleno.sports.user.adapter;

import app.network.AppConfig;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.user.ui.member.bean.MemberQiupiaoChangeQiuzuanHistoryiBean;

import app.res.IdRes2;
import app.res.LayoutRes2;

import java.text.DecimalFormat;
import java.util.List;

public class PrizeHistoryAdapter extends BaseQuickAdapter<MemberQiupiaoChangeQiuzuanHistoryiBean.ListBean, BaseViewHolder> {
    public PrizeHistoryAdapter(@Nullable List<MemberQiupiaoChangeQiuzuanHistoryiBean.ListBean> list) {
        super(LayoutRes2.raa, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MemberQiupiaoChangeQiuzuanHistoryiBean.ListBean listBean, int position) {
        // Any exception stops binding the rest of this row and is only
        // printed.
        try {
            baseViewHolder.setText(IdRes2.bbs, listBean.getCreateTime());
            // Appending "" turns the amount into text of any type. A null value would show as
            // "null".
            baseViewHolder.setText(IdRes2.bbp, listBean.getExchangeAmount() + "");
            try {
                // The gained amount gets two decimals, so 12.5 gives "12.50". If DecimalFormat
                // throws for the value, the plain string form is shown instead.
                baseViewHolder.setText(IdRes2.bb6, new DecimalFormat("0.00").format(listBean.getGainAmount()));
            } catch (Exception e) {
                baseViewHolder.setText(IdRes2.bb6, listBean.getGainAmount() + "");
            }
            TextView textView = (TextView) baseViewHolder.getView(IdRes2.bba);
            int color;
            // Status is null-checked before intValue, so null falls through to the last branch. 0
            // and 1 get fixed labels and colors. Null and any other value get ACTION_LABEL with a
            // suffix and a third color.
            if (listBean.getStatus() != null && listBean.getStatus().intValue() == 0) {
                baseViewHolder.setText(IdRes2.bba, "失败");
                color = Color.parseColor("#E43232");
            } else if (listBean.getStatus() != null && listBean.getStatus().intValue() == 1) {
                baseViewHolder.setText(IdRes2.bba, "成功");
                color = Color.parseColor("#77C48F");
            } else {
                baseViewHolder.setText(IdRes2.bba, AppConfig.ACTION_LABEL + "中");
                color = Color.parseColor("#FEAE2B");
            }
            // Applies the color that the branch above picked, so every case sets the color and a
            // reused row never keeps an earlier one.
            textView.setTextColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
