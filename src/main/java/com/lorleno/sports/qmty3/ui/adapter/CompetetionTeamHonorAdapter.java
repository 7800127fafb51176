/*
 * Binds one honour row per CompetetionTeamInfoBean: the raw ranking text, a medal style chosen
 * from the number inside that ranking, the price and a middle label. Ranks 1 to 3 get their own
 * background and icon. Empty rankings and ranks outside 1 to 3 get the "other" style.
 */
package com.lorleno.sports.qmty3.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.qmty3.model.CompetetionTeamInfoBean;

import res.DrawableRes;
import res.IdRes2;
import res.LayoutIds;

/**
 * description:战队荣誉
 **/
public class CompetetionTeamHonorAdapter extends BaseQuickAdapter<CompetetionTeamInfoBean, BaseViewHolder> {

    public CompetetionTeamHonorAdapter() {
        super(LayoutIds.item_team_honor);
    }

    @Override
    protected void convert(BaseViewHolder holder, CompetetionTeamInfoBean bean) {
        String tempText = "";
        String ranking = bean.ranking;
        // bean.ranking must be non-null. Letters and any following ASCII or full-width parentheses
        // are stripped, so "Top(3)" becomes "3".
        ranking = ranking.replaceAll("[a-zA-Z]*(（|）|\\(|\\))*", "");
        if (!TextUtils.isEmpty(ranking)) {
            if (ranking.contains("-")) {
                // A range keeps its first bound. For example, "5-8" gives 5, which gets the
                // "other" style.
                ranking = ranking.split("-")[0];
            }
            final int rank = NumberUtils.toInt(ranking);
            // Rank 4 and up, or below 1, get the other style. The text shown is always the unstripped
            // bean.ranking.
            if (rank >= 4 || rank < 1) {
                holder.setText(IdRes2.tv_ranking, bean.ranking);
                holder.setBackgroundResource(IdRes2.layout_ranking, DrawableRes.bg_rank_other);
                holder.setImageResource(IdRes2.iv_ranking, DrawableRes.ic_rank_other);
            } else {
                holder.setText(IdRes2.tv_ranking, bean.ranking);
                // The range check above limits rank to 1 to 3, so one of these cases always
                // matches.
                switch (rank) {
                    case 1:
                        holder.setBackgroundResource(IdRes2.layout_ranking, DrawableRes.bg_rank_first);
                        holder.setImageResource(IdRes2.iv_ranking, DrawableRes.ic_rank_first);
                        break;
                    case 2:
                        holder.setBackgroundResource(IdRes2.layout_ranking, DrawableRes.bg_rank_second);
                        holder.setImageResource(IdRes2.iv_ranking, DrawableRes.ic_rank_second);
                        break;
                    case 3:
                        holder.setBackgroundResource(IdRes2.layout_ranking, DrawableRes.bg_rank_third);
                        holder.setImageResource(IdRes2.iv_ranking, DrawableRes.ic_rank_third);
                        break;
                }
            }
        } else {
            holder.setText(IdRes2.tv_ranking, bean.ranking);
            holder.setBackgroundResource(IdRes2.layout_ranking, DrawableRes.bg_rank_other);
            holder.setImageResource(IdRes2.iv_ranking, DrawableRes.ic_rank_other);
        }
        // A null or empty price shows as an empty string rather than leaving the previous row's
        // text.
        if (!TextUtils.isEmpty(bean.price)) {
            tempText = bean.price;
        }
        holder.setText(IdRes2.tv_price, tempText);
        holder.setText(IdRes2.tv_middle, bean.middleText);
    }
}
