/*
 * Binds withdrawal records to list rows. Each row shows the amount with a leading plus, the
 * creation time, a title built from the coin name, and a status label, with both the label and the
 * amount colour chosen from the status code.
 */
package com.lorleno.sports.user.ui.task;

import app.network.AppConfig;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.user.data.WdrawalListBean;

import app.res.IdRes2;
import app.res.LayoutRes2;

import app.core.prefs.StringUtils;

import java.util.List;

public class WdListAdapter extends BaseQuickAdapter<WdrawalListBean.WdItemBean, BaseViewHolder> {

    public WdListAdapter(@Nullable List<WdrawalListBean.WdItemBean> data) {
        super(LayoutRes2.item_wd_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WdrawalListBean.WdItemBean item, int position) {

        String actualAmount = StringUtils.formatAmount(item.getActualAmount());

        // Adds a plus sign unless the formatted text is exactly "+"; for example a formatted
        // "100.00" is shown as "+100.00".
        if (!actualAmount.equals("+")) {
            actualAmount = "+" + actualAmount;
        }

        helper.setText(IdRes2.tv_amount, actualAmount);
        helper.setText(IdRes2.tv_time, item.getCreateTime());
        helper.setText(IdRes2.tv_title, "球钻" + AppConfig.COIN_NAME);
        // Status "1" is success (green) and "0" is in progress (amber); any other value, such as
        // "2", falls through to failure (grey). The status label on the next line uses the same
        // three-way split.
        helper.setTextColor(IdRes2.tv_amount, item.getStatus().equals("1") ? 0xFF00CF79 :
                item.getStatus().equals("0") ? 0xFFCB9A66 : 0xFFA5A5A5);
        helper.setText(IdRes2.tv_status, item.getStatus().equals("1") ? "成功" : item.getStatus().equals("0") ? "处理中" : "失败");
    }
}
