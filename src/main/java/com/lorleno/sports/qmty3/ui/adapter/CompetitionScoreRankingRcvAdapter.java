/*
 * Binds one row of a team world-ranking list: a background that alternates with the item's index
 * in the data, medal icons for the first three layout positions and a position number for the
 * rest, team and country images, the score, and a rank-change text whose icon and color follow
 * changeType.
 */
package com.lorleno.sports.qmty3.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.lorleno.sports.qmty3.model.CompetitionTeamWorldRanking;

import app.core.prefs.StringUtils2;
import app.core.prefs.ImageLoader;

import res.ColorIds;
import res.DrawableRes;
import res.IdRes;
import res.LayoutIds;

import skin.ResourceUtils;

public class CompetitionScoreRankingRcvAdapter extends BaseQuickAdapter<CompetitionTeamWorldRanking, BaseViewHolder> {


    public CompetitionScoreRankingRcvAdapter() {
        super(LayoutIds.zz, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompetitionTeamWorldRanking item) {
        // The stripe uses the item's index found by indexOf, so when equal items appear twice, the
        // index of the first match decides the color.
        if (getData().indexOf(item) % 2 == 0) {
            helper.getView(IdRes.bk).setBackground(ResourceUtils.getDrawable(getContext(), ColorIds.skin_ffffff_05ffffff));
        } else {
            helper.getView(IdRes.bk).setBackground(ResourceUtils.getDrawable(getContext(), ColorIds.skin_fbfbfb_OAFFFFFF));
        }
        // Positions 0 to 2 show an icon and blank the number. From position 3 on, the number is
        // position + 1, so layout position 3 shows "4", and the icon view is hidden.
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(IdRes.r4h, false);
            helper.setImageResource(IdRes.r4h, DrawableRes.rpa);
            helper.setText(IdRes.r4k, "");
        } else if (helper.getLayoutPosition() == 1) {
            helper.setGone(IdRes.r4h, false);
            helper.setImageResource(IdRes.r4h, DrawableRes.rtl);
            helper.setText(IdRes.r4k, "");
        } else if (helper.getLayoutPosition() == 2) {
            helper.setGone(IdRes.r4h, false);
            helper.setImageResource(IdRes.r4h, DrawableRes.rss);
            helper.setText(IdRes.r4k, "");
        } else {
            helper.setText(IdRes.r4k, (helper.getLayoutPosition() + 1) + "");
            helper.setGone(IdRes.r4h, true);
        }
        ImageLoader.loadImage(getContext(), item.teamLogo, helper.getView(IdRes.eo));
        helper.setText(IdRes.rqu, item.teamName);
        ImageLoader.loadWithPlaceholder(getContext(), item.countryLogo, helper.getView(IdRes.es), DrawableRes.rpc);
        helper.setText(IdRes.rjb, item.score);
        TextView tvRank = helper.getView(IdRes.r4d);
        // changeType 1 uses drawable r0e with 0xFFF94A4A, and 2 uses r6r with 0xFF2AD24D. Any
        // other value clears the drawable and keeps color 0, which is fully transparent.
        int color = 0;
        if (item.changeType == 1) {
            tvRank.setCompoundDrawablesWithIntrinsicBounds(DrawableRes.r0e, 0, 0, 0);
            color = 0xFFF94A4A;
        } else if (item.changeType == 2) {
            tvRank.setCompoundDrawablesWithIntrinsicBounds(DrawableRes.r6r, 0, 0, 0);
            color = 0xFF2AD24D;
        } else {
            tvRank.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        tvRank.setTextColor(color);
        tvRank.setText(StringUtils2.formatNumber(item.rankChange));
    }
}
