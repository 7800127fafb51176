package com.lorleno.sports.qmty.ui.j.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.R;
import com.lorleno.sports.baselib.api.data.ScheduleMatch;

import java.util.List;

import app.core.prefs.MmkvUtils;

/**
 * The matches of a round in the match library's schedule tab: date and time, teams, score (or
 * "VS" before the start), corners (football only) and the two odds columns. A tap reports the
 * row's index in the list.
 */
public class ScheduleMatchRcvAdapter extends BaseQuickAdapter<ScheduleMatch, BaseViewHolder> {

    public interface OnMatchItemClickListener {
        void onMatchItemClick(int index);
    }

    private int sportType = 1;

    public ScheduleMatchRcvAdapter(List<ScheduleMatch> matches) {
        super(R.layout.matchlib_item_schedule_match, matches);
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public void setOnMatchItemClickListener(OnMatchItemClickListener listener) {
        setOnItemClickListener((adapter, view, position) -> listener.onMatchItemClick(position));
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleMatch item, int position) {
        boolean started = !TextUtils.isEmpty(item.hostScore) && !TextUtils.isEmpty(item.guestScore);
        helper.setText(R.id.tv_date, item.getStartDate())
                .setText(R.id.tv_time, item.getStartTime())
                .setText(R.id.tv_home_name, item.hostTeamName)
                .setText(R.id.tv_guest_name, item.guestTeamName)
                .setText(R.id.tv_score, started ? item.hostScore + "-" + item.guestScore : "VS")
                .setText(R.id.tv_corner, TextUtils.isEmpty(item.corner) ? "-" : item.corner)
                .setText(R.id.tv_first, TextUtils.isEmpty(item.first) ? "-" : item.first)
                .setText(R.id.tv_second, TextUtils.isEmpty(item.second) ? "-" : item.second);
        // The odds columns show only where the schedule's header shows them (riskFlag off).
        boolean odds = !MmkvUtils.getBoolean("riskFlag", true);
        helper.setGone(R.id.tv_corner, sportType == 1).setGone(R.id.tv_first, odds).setGone(R.id.tv_second, odds);
    }
}
