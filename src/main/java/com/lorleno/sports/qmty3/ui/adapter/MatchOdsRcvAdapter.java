/*
 * Binds one odds company per row: its name, the initial and live home and away values, and four
 * trend arrows. Each arrow follows the sign of its own change field: a positive value shows the up
 * drawable, a negative value the down drawable, and zero hides the arrow. The four blocks below
 * apply that rule to different fields.
 */
package com.lorleno.sports.qmty3.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.qmty3.model.MatchOdsItem;

import res.DrawableRes;
import res.IdRes2;
import res.LayoutIds;

public class MatchOdsRcvAdapter extends BaseQuickAdapter<MatchOdsItem, BaseViewHolder> {

    public MatchOdsRcvAdapter() {
        super(LayoutIds.item_match_ods);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchOdsItem item, int position) {
        if(item==null) return;
        helper.setText(IdRes2.tv_company_name, item.getCompanyName()); //赔率公司名称
        helper.setText(IdRes2.tv_home_value0, String.valueOf(item.getHomeValue0())); //主队初指
        helper.setText(IdRes2.tv_home_value, String.valueOf(item.getHomeValue())); //主队实时
        helper.setText(IdRes2.tv_away_value0, String.valueOf(item.getAwayValue0())); //客队初指
        helper.setText(IdRes2.tv_away_value, String.valueOf(item.getAwayValue())); //客队实时

        ImageView ivOds0 = helper.getView(IdRes2.iv_home_ods0);
        ImageView ivOds = helper.getView(IdRes2.iv_home_ods);
        ImageView ivGuestOds0 = helper.getView(IdRes2.iv_away_ods0);
        ImageView ivGuestOds = helper.getView(IdRes2.iv_away_ods);
        // Initial home change: for example, 0.5 shows the up arrow and -0.2 the down arrow.
        // INVISIBLE rather than GONE keeps the arrow's space in the layout.
        if (item.getHomeTeamAOdsUp0() > 0) {
            ivOds0.setVisibility(View.VISIBLE);
            ivOds0.setImageResource(DrawableRes.ic_ods_up);
        } else if (item.getHomeTeamAOdsUp0() < 0) {
            ivOds0.setVisibility(View.VISIBLE);
            ivOds0.setImageResource(DrawableRes.ic_ods_down);
        } else {
            ivOds0.setVisibility(View.INVISIBLE);
        }

        // Live home change, under the same rule as the initial one.
        if (item.getHomeTeamAOdsUp() > 0) {
            ivOds.setVisibility(View.VISIBLE);
            ivOds.setImageResource(DrawableRes.ic_ods_up);
        } else if (item.getHomeTeamAOdsUp() < 0) {
            ivOds.setVisibility(View.VISIBLE);
            ivOds.setImageResource(DrawableRes.ic_ods_down);
        } else {
            ivOds.setVisibility(View.INVISIBLE);
        }

        // Initial away change. Every branch sets visibility, so a recycled row never keeps an
        // arrow from the item it showed before.
        if (item.getAwayTeamAOdsUp0() > 0) {
            ivGuestOds0.setVisibility(View.VISIBLE);
            ivGuestOds0.setImageResource(DrawableRes.ic_ods_up);
        } else if (item.getAwayTeamAOdsUp0() < 0) {
            ivGuestOds0.setVisibility(View.VISIBLE);
            ivGuestOds0.setImageResource(DrawableRes.ic_ods_down);
        } else {
            ivGuestOds0.setVisibility(View.INVISIBLE);
        }

        // Live away change, completing the four independent arrows.
        if (item.getAwayTeamAOdsUp() > 0) {
            ivGuestOds.setVisibility(View.VISIBLE);
            ivGuestOds.setImageResource(DrawableRes.ic_ods_up);
        } else if (item.getAwayTeamAOdsUp() < 0) {
            ivGuestOds.setVisibility(View.VISIBLE);
            ivGuestOds.setImageResource(DrawableRes.ic_ods_down);
        } else {
            ivGuestOds.setVisibility(View.INVISIBLE);
        }
    }
}
