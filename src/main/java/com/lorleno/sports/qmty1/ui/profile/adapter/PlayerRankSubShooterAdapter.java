/*
 * Binds a player ranking list. Each row shows rank, player, team and two stats: appearances plus
 * either goals or assists, chosen by the statType given at construction.
 */
package com.lorleno.sports.qmty1.ui.profile.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.common.widget.MultTextView;
import com.lorleno.sports.qmty1.ui.profile.data.MatchPlayerBean;

import res.IdRes2;
import res.LayoutRes;

public class PlayerRankSubShooterAdapter extends BaseQuickAdapter<MatchPlayerBean, BaseViewHolder> {

    private String statType;

    public PlayerRankSubShooterAdapter(String statType) {
        super(LayoutRes.item_player_rank);
        this.statType = statType;
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchPlayerBean item, int pos) {
        MultTextView data = (MultTextView) helper.getView(IdRes2.rank_data);
        // pos is zero-based, so the first row shows rank 1.
        helper.setText(IdRes2.tv_rank, String.valueOf(pos + 1));
        helper.setText(IdRes2.tv_title, item.playerName);
        helper.setText(IdRes2.tv_team, item.teamName);
        // Only "1", compared ignoring case, selects goals. Any other value, including null, shows
        // assists.
        if ("1".equalsIgnoreCase(statType)) {
            data.setTexts(String.valueOf(item.presence), String.valueOf(item.goals));
        } else {
            data.setTexts(String.valueOf(item.presence), String.valueOf(item.assist));
        }
    }
}
