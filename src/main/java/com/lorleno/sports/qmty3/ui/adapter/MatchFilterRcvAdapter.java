/*
 * Binds one league filter row showing the league name and its count. The item's selected state is
 * applied to the row view and the icon, and it picks skin colors for both texts.
 */
package com.lorleno.sports.qmty3.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.qmty3.model.MatchFilter;

import java.util.List;

import res.ColorIds;
import res.IdRes;
import res.LayoutIds;

import skin.ResourceUtils;

public class MatchFilterRcvAdapter extends BaseQuickAdapter<MatchFilter, BaseViewHolder> {

    public MatchFilterRcvAdapter(List<MatchFilter> data) {
        super(LayoutIds.fx, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchFilter item, int pos) {
        // Both the whole row and the icon receive the selected flag, so their selected-state
        // drawables stay in step.
        helper.itemView.setSelected(item.isSelected());
        helper.setText(IdRes.r2v, item.getLeagueName());
        helper.setText(IdRes.r2u, item.getNumber() + "");

        ImageView img = helper.getView(IdRes.r12);
        TextView name = helper.getView(IdRes.r2v);
        TextView number = helper.getView(IdRes.r2u);
        img.setSelected(item.isSelected());
        // Selected rows give name and number one shared color; unselected rows use separate colors
        // for name and number.
        if (item.isSelected()) {
            name.setTextColor(ResourceUtils.getColor(mContext, ColorIds.skin_67B6FF_A4D3FF));
            number.setTextColor(ResourceUtils.getColor(mContext, ColorIds.skin_67B6FF_A4D3FF));
        } else {
            name.setTextColor(ResourceUtils.getColor(mContext, ColorIds.skin_B6BFCE_66FFFFFF));
            number.setTextColor(ResourceUtils.getColor(mContext, ColorIds.skin_d0d7e5_4cffffff));
        }
    }
}
