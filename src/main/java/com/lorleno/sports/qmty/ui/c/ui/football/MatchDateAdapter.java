/*
 * Binds each MatchDateBean to a row of the date strip. Today's date shows only the localized today
 * label in larger text, while other dates show the formatted date and the weekday in smaller text.
 * The selected item's labels take the highlight color.
 */
package com.lorleno.sports.qmty.ui.c.ui.football;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.utils.DateUtils3;
import com.lorleno.sports.qmty.data.MatchDateBean;

import java.util.Date;

import res.ColorRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringIds;

public class MatchDateAdapter extends BaseQuickAdapter<MatchDateBean, BaseViewHolder> {
    public MatchDateAdapter() {
        super(LayoutRes.item_match_date);
    }

    @Override
    public void convert(BaseViewHolder helper, MatchDateBean item, int position) {
        // A null helper or item leaves the row as it was.
        if (helper == null || item == null) {
            return;
        }
        // Both dates are reduced to day keys before comparing, so any time of day on today's date
        // counts as today.
        if (DateUtils3.toDayKey(new Date()).equals(DateUtils3.toDayKey(item.getDate()))) {
            helper.setText(IdRes2.tv_week, mContext.getString(StringIds.today));
            helper.setTextSize(IdRes2.tv_week, 14);
            // Rows are recycled, so the today branch hides tv_date and the other branch must show
            // it again along with the smaller text size.
            helper.setGone(IdRes2.tv_date, false);
        } else {
            helper.setGone(IdRes2.tv_date, true);
            helper.setText(IdRes2.tv_date, DateUtils3.formatDate(item.getDate().getTime()));
            helper.setText(IdRes2.tv_week, DateUtils3.formatWeek(item.getDate().getTime()));
            helper.setTextSize(IdRes2.tv_week, 11);
        }
        // 设置选中和颜色
        if (item.getSelected()) {
            helper.setTextColor(IdRes2.tv_date, ResourceUtils.getContext().getResources().getColor(ColorRes.color_b36716));
        } else {
            helper.setTextColor(IdRes2.tv_date, ResourceUtils.getContext().getResources().getColor(ColorRes.color_b1b2b7));
        }
        helper.setTextColor(IdRes2.tv_week, ResourceUtils.getContext().getResources().getColor(item.getSelected() ? ColorRes.color_b36716 : ColorRes.color_b1b2b7));
    }
}
