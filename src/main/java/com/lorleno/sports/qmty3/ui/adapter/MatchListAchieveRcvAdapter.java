/*
 * Shows each achievement as one row holding only an icon, with the icon drawable taken from the
 * item.
 */
package com.lorleno.sports.qmty3.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.qmty3.model.MatchAchieveData;

import java.util.List;

import res.IdRes2;
import res.LayoutIds;

public class MatchListAchieveRcvAdapter extends BaseQuickAdapter<MatchAchieveData, BaseViewHolder> {

    public MatchListAchieveRcvAdapter(List<MatchAchieveData> data) {
        super(LayoutIds.item_match_list_achieve, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchAchieveData data, int position) {
        ImageView ivSelected = helper.getView(IdRes2.iv_achieve);
        // getResId is used directly as a drawable resource id, so each MatchAchieveData must carry
        // a valid drawable for its icon.
        ivSelected.setImageResource(data.getResId());
    }
}
