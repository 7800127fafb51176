package com.lorleno.sports.qmty1.ui.profile.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.R;
import com.lorleno.sports.qmty1.ui.profile.data.ClubSeasonAgendaBean;

import java.util.List;

/** A club's season matches: time, then "home score away" ("home vs away" before kick-off). */
public class RaceAdapter extends BaseQuickAdapter<ClubSeasonAgendaBean, BaseViewHolder> {

    public RaceAdapter(List<ClubSeasonAgendaBean> data) {
        super(R.layout.item_club_race, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubSeasonAgendaBean item, int position) {
        helper.setText(R.id.tv_race_time, item.matchTime);
        String middle = TextUtils.isEmpty(item.score) ? " vs " : " " + item.score + " ";
        helper.setText(R.id.tv_race_teams, item.homeTeamName + middle + item.awayTeamName);
    }
}
