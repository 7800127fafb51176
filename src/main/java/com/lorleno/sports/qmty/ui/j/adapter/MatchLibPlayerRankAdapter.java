package com.lorleno.sports.qmty.ui.j.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.R;
import com.lorleno.sports.baselib.api.data.MatchLibPlayerRank;

import java.util.ArrayList;

/** The rows of a league season's player ranking or best list. */
public class MatchLibPlayerRankAdapter extends BaseQuickAdapter<MatchLibPlayerRank, BaseViewHolder> {

    public MatchLibPlayerRankAdapter() {
        super(R.layout.matchlib_item_rank, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchLibPlayerRank item, int position) {
        helper.setText(R.id.tv_rank, item.rank)
                .setText(R.id.tv_player_name, item.playerName)
                .setText(R.id.tv_team_name, item.teamName)
                .setText(R.id.tv_value, item.value);
    }
}
