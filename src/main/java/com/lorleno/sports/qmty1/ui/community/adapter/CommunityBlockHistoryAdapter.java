/*
 * Lists ban records. Each row shows when the ban began, cut to minute precision, and its day count
 * followed by the 天 suffix.
 */
package com.lorleno.sports.qmty1.ui.community.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.qmty1.ui.community.data.CommunityBlockBean;

import app.core.prefs.DateFormatter;

import java.util.List;

import res.IdRes2;
import res.LayoutRes;

public class CommunityBlockHistoryAdapter extends BaseQuickAdapter<CommunityBlockBean, BaseViewHolder> {

    public CommunityBlockHistoryAdapter(@Nullable List<CommunityBlockBean> data) {
        super(LayoutRes.na, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityBlockBean item, int position) {
        TextView tvBanTime = (TextView) helper.getView(IdRes2.raz);
        TextView tvBanDay = (TextView) helper.getView(IdRes2.mj2);
        // Drops the seconds from the stored timestamp. If the value doesn't parse with the
        // expected pattern, it is shown unchanged.
        try {
            String s = DateFormatter.format(DateFormatter.parse("yyyy-MM-dd HH:mm:ss", item.getBannedTime()), "yyyy-MM-dd HH:mm");
            tvBanTime.setText(s);
        } catch (Exception e) {
            e.printStackTrace();
            tvBanTime.setText(item.getBannedTime());
        }
        tvBanDay.setText(item.getDayNum() + "天");
    }
}
