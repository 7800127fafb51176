package com.lorleno.sports.qmty.ui.j.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.R;
import com.lorleno.sports.baselib.api.data.TeamDataBasketPlayer;

import java.util.List;

/** A basketball team's lineup: the column heads (type 1), then one row a player (type 2). */
public class MatchLibTeamDetailLineupBasketBallAdapter extends BaseMultiItemQuickAdapter<TeamDataBasketPlayer, BaseViewHolder> {

    public MatchLibTeamDetailLineupBasketBallAdapter(List<TeamDataBasketPlayer> data) {
        super(data);
        addItemType(1, R.layout.matchlib_item_rank);
        addItemType(2, R.layout.matchlib_item_rank);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamDataBasketPlayer item, int position) {
        if (item.getItemType() == 1) {
            helper.setText(R.id.tv_rank, "号码").setText(R.id.tv_player_name, "球员")
                    .setText(R.id.tv_team_name, "位置").setText(R.id.tv_value, "场均得分");
            return;
        }
        helper.setText(R.id.tv_rank, item.shirtNumber).setText(R.id.tv_player_name, item.playerName)
                .setText(R.id.tv_team_name, item.position).setText(R.id.tv_value, item.points);
    }
}
