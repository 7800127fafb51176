/*
 * Renders one date tab per ScheduleDate. Each tab shows either its date text or an icon, and the
 * item's selected flag sets both the text's selected state and which icon drawable is used.
 */
package com.lorleno.sports.qmty3.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.qmty3.model.ScheduleDate;

import res.DrawableRes;
import res.IdRes2;

public class MatchListDateRcvAdapter extends BaseQuickAdapter<ScheduleDate, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, ScheduleDate item, int position) {
        TextView tvDate = helper.getView(IdRes2.tv_date);
        tvDate.setText(item.getDateStr());
        tvDate.setSelected(item.isSelected());
        // The text and icon are mutually exclusive: when isShowDateIv is true the text becomes
        // INVISIBLE (keeping its space) and the icon is shown, otherwise the reverse.
        helper.setVisible(IdRes2.tv_date, !item.isShowDateIv());
        helper.setVisible(IdRes2.iv_date, item.isShowDateIv());
        helper.setImageResource(IdRes2.iv_date, item.isSelected() ? DrawableRes.ic_date_selected : DrawableRes.ic_date_normal);
    }

    protected MatchListDateRcvAdapter() {
        super(0);
    }
}
