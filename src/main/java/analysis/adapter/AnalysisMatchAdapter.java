/*
 * Shows past head-to-head matches as at most two rows under a header layout that needs no binding.
 * setHistory passes the match list of an AnalysisHistory to the base adapter. bindItem fills each
 * row with the time, league, day interval and both team names. It sets each name's colour by
 * comparing that match's team ids with the id given to the constructor.
 */
package analysis.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import analysis.R;

import com.lorleno.sports.baselib.api.entity.AnalysisHistory;
import com.lorleno.sports.baselib.api.entity.MatchTeamInfo;
import com.lorleno.sports.baselib.utils.AppUtils;

import skin.ResourceUtils;

/**
 * 历史交锋
 */
public class AnalysisMatchAdapter extends BaseMatchAdapter<MatchTeamInfo> {

    /**
     * Holds the argument of the last setHistory call. After any call it is non-null, because a
     * null argument is replaced by a new AnalysisHistory.
     */
    private AnalysisHistory history;
    /**
     * bindItem compares this id with each match's host and guest ids. It must be non-null because
     * equals is called on it.
     */
    private String teamId;

    public AnalysisMatchAdapter(String guestTeamId) {
        teamId = guestTeamId;
    }

    @Override
    protected int getHeaderLayoutId() {
        return R.layout.rha;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.rhl;
    }

    @Override
    protected void bindHeader(View itemView, ViewGroup parent) {
    }

    @Override
    protected void bindItem(int position, View v, ViewGroup parent, MatchTeamInfo data) {
        if (data == null) return;
        final TextView timeView = v.findViewById(R.id.msx);
        final TextView leagueView = v.findViewById(R.id.msb);
        final TextView intervalView = v.findViewById(R.id.max);
        final TextView host = v.findViewById(R.id.mwa);
        final TextView guest = v.findViewById(R.id.mwl);
        View rootView = v.findViewById(R.id.b3l);
        timeView.setText(formatTime(data.getMatchTime()));
        leagueView.setText(data.getLeagueName());
        // The interval is shown with the suffix 天, so 3 becomes "3天".
        intervalView.setText(data.getTimeInterval() + "天");
        host.setText(data.getHostTeamName());
        guest.setText(data.getGuestTeamName());
        // The host name takes skin_505B71_CCFFFFFF only when the stored team is the guest in that
        // match. Otherwise, including when the stored team is the host, it takes
        // skin_74829B_99ffffff. The guest name below follows the mirror rule.
        if (teamId.equals(data.getGuestTeamId())) {
            host.setTextColor(ResourceUtils.getColor(AppUtils.getContext(), R.color.skin_505B71_CCFFFFFF));
        } else {
            host.setTextColor(ResourceUtils.getColor(AppUtils.getContext(), R.color.skin_74829B_99ffffff));
        }

        if (teamId.equals(data.getHostTeamId())) {
            guest.setTextColor(ResourceUtils.getColor(AppUtils.getContext(), R.color.skin_505B71_CCFFFFFF));
        } else {
            guest.setTextColor(ResourceUtils.getColor(AppUtils.getContext(), R.color.skin_74829B_99ffffff));
        }
        // Even positions use skin_ffffff_0affffff and odd positions use skin_F6F7F9_05ffffff, so
        // rows 0, 1 and 2 alternate.
        rootView.setBackgroundColor(ResourceUtils.getColor(AppUtils.getContext(), position % 2 == 0 ? R.color.skin_ffffff_0affffff : R.color.skin_F6F7F9_05ffffff));
    }

    @Override
    public int getCount() {
        // Caps the row count at two: 5 matches give 2, 1 match gives 1, and a null or empty list
        // gives 0.
        return (dataList == null || dataList.isEmpty()) ? 0 : Math.min(dataList.size(), 2);
    }

    public void setHistory(AnalysisHistory history) {
        // Replacing null here means getMatches can always be called on the line below.
        if (history == null) {
            history = new AnalysisHistory();
        }
        this.history = history;
        setData(this.history.getMatches());
    }
}
