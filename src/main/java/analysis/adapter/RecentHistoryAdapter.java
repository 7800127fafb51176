/*
 * Shows a team's recent matches, capped at two rows. Each row has time, league, a time-interval
 * text and both team names. The name on teamId's side is drawn in the stronger skin colour and the
 * other side's name in the muted one. setHistory() keeps the history object and passes its matches
 * to BaseMatchAdapter.setData; the header layout has nothing to bind.
 */
package analysis.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorleno.sports.baselib.api.entity.AnalysisHistory;
import com.lorleno.sports.baselib.api.entity.MatchTeamInfo;
import com.lorleno.sports.baselib.utils.ResourceUtils;

import compat.ColorCompat;
import res.ColorRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringIds;

/**
 * 分析详情-历史对战适配器
 *
 */
public class RecentHistoryAdapter extends BaseMatchAdapter<MatchTeamInfo> {
    private String teamId;
    private AnalysisHistory history;

    public RecentHistoryAdapter(String teamId) {
        this.teamId = teamId;
    }

    @Override
    public int getCount() {
        // Never more than two rows, whatever the size of the match list.
        return dataList == null || dataList.isEmpty() ? 0 : Math.min(dataList.size(), 2);
    }

    @Override
    protected int getHeaderLayoutId() {
        return LayoutRes.recent_history_header;
    }

    @Override
    protected int getItemLayoutId() {
        return LayoutRes.recent_history_row;
    }

    @Override
    protected void bindHeader(View convertView, ViewGroup parent) {
        // do nothing
    }

    @Override
    protected void bindItem(int index, View convertView, ViewGroup parent, MatchTeamInfo match) {
        if (null == match) return;
        TextView matchInfoTv = convertView.findViewById(IdRes2.match_time);
        TextView leagueTv = convertView.findViewById(IdRes2.league_name);
        TextView weeksTv = convertView.findViewById(IdRes2.extra_column);
        TextView homeTeamNameTv = convertView.findViewById(IdRes2.info_left);
        TextView guestTeamNameTv = convertView.findViewById(IdRes2.info_right);
        View headerLayout = convertView.findViewById(IdRes2.row_background);

        matchInfoTv.setText(formatTime(match.getMatchTime()));
        leagueTv.setText(match.getLeagueName());
        // The interval gets a suffix from a string resource, e.g. an interval of 3 becomes "3"
        // plus the suffix.
        weeksTv.setText(match.getTimeInterval() + ResourceUtils.getString(StringIds.time_interval_suffix));
        homeTeamNameTv.setText(match.getHostTeamNameLen4());
        guestTeamNameTv.setText(match.getGuestTeamNameLen4());
        // Here equals is called on the match's team ids, not on teamId as in HistoryMatchAdapter.
        // The side matching teamId gets skin_333333 and the other gets skin_959db0.
        homeTeamNameTv.setTextColor(ColorCompat.getColor(ResourceUtils.getContext(), match.getHostTeamId().equals(teamId) ? ColorRes.skin_333333_e6ffffff : ColorRes.skin_959db0_66ffffff));
        guestTeamNameTv.setTextColor(ColorCompat.getColor(ResourceUtils.getContext(), match.getGuestTeamId().equals(teamId) ? ColorRes.skin_333333_e6ffffff : ColorRes.skin_959db0_66ffffff));

        // Even indexes get the first background colour and odd indexes the second, as in
        // HistoryMatchAdapter.
        headerLayout.setBackgroundColor(index % 2 == 0 ? ColorCompat.getColor(ResourceUtils.getContext(), ColorRes.skin_ffffff_0affffff) : ColorCompat.getColor(ResourceUtils.getContext(), ColorRes.skin_F6F7F9_05ffffff));
    }

    public void setHistory(AnalysisHistory history) {
        // Keeps the history object. A null argument is replaced by a new AnalysisHistory, and its
        // matches go to setData.
        this.history = (history == null ? new AnalysisHistory() : history);
        setData(this.history.getMatches());
    }
}
