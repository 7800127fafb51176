package com.lorleno.sports.qmty.ui.j.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.R;
import com.lorleno.sports.baselib.api.data.HistoryHonor;

import java.util.List;

/** A team's titles in its history dialog: the competition, the seasons won and how many times. */
public class MatchLibTeamDetailInfoHisteryDialogAdapter extends BaseQuickAdapter<HistoryHonor, BaseViewHolder> {

    public MatchLibTeamDetailInfoHisteryDialogAdapter(List<HistoryHonor> data) {
        super(R.layout.matchlib_item_rank, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryHonor item, int position) {
        helper.setGone(R.id.tv_rank, false)
                .setText(R.id.tv_player_name, item.honorName)
                .setText(R.id.tv_team_name, item.seasons)
                .setText(R.id.tv_value, item.count + "次");
    }
}
