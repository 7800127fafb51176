/*
 * Shows one odds change record per row: home and away values in colors supplied by the record, its
 * reback value with a percent sign, and its update time formatted by DateUtils3. Null items are
 * skipped.
 */
package com.lorleno.sports.qmty3.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.utils.DateUtils3;
import com.lorleno.sports.qmty3.model.MatchOdsLogData;

import res.IdRes2;
import res.LayoutIds;

public class MatchOdsLogAdapter extends BaseQuickAdapter<MatchOdsLogData, BaseViewHolder> {

    public MatchOdsLogAdapter() {
        super(LayoutIds.item_match_ods_log);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchOdsLogData item, int position) {
        if(item==null) return;
        helper.getAdapterPosition();
        final TextView tvLeft= (TextView)helper.getView(IdRes2.tv_log_home_value);
        final TextView tvRight= (TextView)helper.getView(IdRes2.tv_log_away_value);
        // The color getters are passed straight to setTextColor, so they must return color values,
        // not resource ids.
        tvLeft.setTextColor(item.getHomeColorRes());
        tvLeft.setText(item.getHomeValue());
        tvRight.setTextColor(item.getAwayColorRes());
        tvRight.setText(item.getAwayValue());
        helper.setText(IdRes2.tv_log_reback, item.getReBack()+"%");
        helper.setText(IdRes2.tv_log_update_time, DateUtils3.formatTime(item.getUpdateTime()));
    }
}
