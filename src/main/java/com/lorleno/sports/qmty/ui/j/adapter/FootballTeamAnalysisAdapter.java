package com.lorleno.sports.qmty.ui.j.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.R;
import com.lorleno.sports.baselib.api.data.MatchLibInfoSeasonTeamStatItem;

import java.util.List;

/** The team rankings of a league season's info tab: the ranking, its best team and the value. */
public class FootballTeamAnalysisAdapter extends BaseQuickAdapter<MatchLibInfoSeasonTeamStatItem, BaseViewHolder> {

    public FootballTeamAnalysisAdapter(List<MatchLibInfoSeasonTeamStatItem> data) {
        super(R.layout.matchlib_item_team_stat, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchLibInfoSeasonTeamStatItem item, int position) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_team_name, item.getTeamName())
                .setText(R.id.tv_value, item.getValue());
    }
}
