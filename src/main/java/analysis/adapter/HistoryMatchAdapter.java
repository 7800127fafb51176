/*
 * Binds head-to-head match rows for one team on top of BaseMatchAdapter, which supplies dataList,
 * setData and formatTime. The class provides the header and row layout ids and the bindHeader and
 * bindItem hooks. Each row shows time, league, names, full and half scores, two odds cells and two
 * corner cells. Score colour and name colours are worked out from teamId's side of the match.
 * setHistory() feeds the match list into setData.
 */
package analysis.adapter;

import app.network.AppConfig;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorleno.sports.baselib.api.entity.AnalysisFbHistory;
import com.lorleno.sports.baselib.api.entity.MatchTeamInfo;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.ResourceUtils;

import compat.ColorCompat;
import span.SpanUtils;
import res.ColorRes;
import res.IdRes2;
import res.LayoutRes;

/**
 * 分析详情-历史对战适配器
 *
 */
public class HistoryMatchAdapter extends BaseMatchAdapter<MatchTeamInfo> {
    /**
     * Team whose side decides the result colour and the name highlight in each row. It is compared
     * with equals() in bindItem, so it must not be null.
     */
    private String teamId;

    public HistoryMatchAdapter(String teamId) {
        this.teamId = teamId;
    }

    @Override
    public int getCount() {
        // Shows every match, unlike RecentHistoryAdapter, which caps its list at two.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    protected int getHeaderLayoutId() {
        return LayoutRes.history_match_header;
    }

    @Override
    protected int getItemLayoutId() {
        return LayoutRes.history_match_row;
    }

    @Override
    protected void bindHeader(View convertView, ViewGroup parent) {
        TextView headerBtn = convertView.findViewById(IdRes2.extra_column);
        // In the header, extra_column is a TextView that gets the corner column title; in rows the
        // same id is a LinearLayout.
        headerBtn.setText(AppConfig.CORNER_TITLE);
    }

    @Override
    protected void bindItem(int index, View convertView, ViewGroup parent, MatchTeamInfo match) {
        if (null == match) return;

        RelativeLayout headerLayout = convertView.findViewById(IdRes2.row_layout);
        TextView matchInfoTv = convertView.findViewById(IdRes2.match_time);
        TextView leagueTv = convertView.findViewById(IdRes2.league_name);
        TextView yaPanTv = convertView.findViewById(IdRes2.dx_info);
        TextView overUnderTv = convertView.findViewById(IdRes2.info_left);
        TextView homeTeamNameTv = convertView.findViewById(IdRes2.host_team_name);
        TextView finalScoreTv = convertView.findViewById(IdRes2.full_score);
        TextView halfScoreTv = convertView.findViewById(IdRes2.half_score);
        TextView guestTeamNameTv = convertView.findViewById(IdRes2.guest_team_name);
        LinearLayout cornerTimesLayout = convertView.findViewById(IdRes2.extra_column);

        // Scores are oriented to teamId. If it is the guest they are swapped: host 1, guest 3
        // gives 3 for teamId against 1, a win. If teamId matches neither side, the host's view is
        // used.
        int currentTeamFinalScoreInt = NumberUtils.toInt(match.getHostTeamScore());
        int guestTeamFinalScoreInt = NumberUtils.toInt(match.getGuestTeamScore());
        if (teamId.equals(match.getGuestTeamId())) {
            currentTeamFinalScoreInt = NumberUtils.toInt(match.getGuestTeamScore());
            guestTeamFinalScoreInt = NumberUtils.toInt(match.getHostTeamScore());
        }
        matchInfoTv.setText(formatTime(match.getMatchTime()));
        leagueTv.setText(match.getLeagueName());
        homeTeamNameTv.setText(match.getHostTeamNameLen4());
        // The displayed score always stays in host-guest order; only its colour follows teamId's
        // result.
        finalScoreTv.setText(match.getHostTeamScore() + "-" + match.getGuestTeamScore());
        // Win, draw and loss each get their own colour value. The loss value is the same integer
        // DistributionAdapter uses for guest highlights.
        int finalScoreTvColor = currentTeamFinalScoreInt > guestTeamFinalScoreInt ? -64251 : (currentTeamFinalScoreInt == guestTeamFinalScoreInt ? -16738048 : -12483073);
        finalScoreTv.setTextColor(finalScoreTvColor);
        halfScoreTv.setText(match.getHostTeamHalfScore() + "-" + match.getGuestTeamHalfScore());
        guestTeamNameTv.setText(match.getGuestTeamNameLen4());
        // The opponent's name gets the skin_74829B colour and teamId's own name gets skin_505B71.
        // If teamId is neither side, both names get skin_505B71.
        if (teamId.equals(match.getGuestTeamId())) {
            homeTeamNameTv.setTextColor(ColorCompat.getColor(ResourceUtils.getContext(), ColorRes.skin_74829B_99ffffff));
        } else {
            homeTeamNameTv.setTextColor(ColorCompat.getColor(ResourceUtils.getContext(), ColorRes.skin_505B71_CCFFFFFF));
        }
        if (teamId.equals(match.getHostTeamId())) {
            guestTeamNameTv.setTextColor(ColorCompat.getColor(ResourceUtils.getContext(), ColorRes.skin_74829B_99ffffff));
        } else {
            guestTeamNameTv.setTextColor(ColorCompat.getColor(ResourceUtils.getContext(), ColorRes.skin_505B71_CCFFFFFF));
        }
        int overUnderTvbgColor;
        // Without rate details both odds cells show a bare dash.
        if (match.getRateDetail() == null) {
            yaPanTv.setText("-");
            overUnderTv.setText("-");
        } else {
            // get_$3 supplies the line shown in yaPanTv, with the over/under result on a second
            // line.
            MatchTeamInfo.WfBean wf = match.getRateDetail().get_$3();
            if (wf != null) {
                String t = wf.getOvalue0Num() + "\n" + match.getDxResult();
                // An empty or literal "null" line value becomes a dash, but the result line is
                // still shown.
                if (TextUtils.isEmpty(wf.getOvalue0Num()) || wf.getOvalue0Num().equals("null"))
                    t = "-\n" + match.getDxResult();
                // "大" and "小" each pick their own colour, and any other result gets the third
                // colour; the colour is applied to the whole two-line text span.
                overUnderTvbgColor = match.getDxResult().equals("大") ? -64251 : (match.getDxResult().equals("小") ? -12483073 : -16738048);
                yaPanTv.setText(SpanUtils.colorText(t, overUnderTvbgColor));
            } else {
                yaPanTv.setText("-");
            }
            // get_$1 supplies the slash-form line shown in overUnderTv, followed by the asia
            // result and coloured by AppConfig.ASIA_WIN and AppConfig.ASIA_LOSE.
            MatchTeamInfo.WfBean asiaStatisticVo = match.getRateDetail().get_$1();
            if (asiaStatisticVo != null) {
                String t = asiaStatisticVo.getOvalue0Slash() + "\n" + match.getAsiaResult();
                if (TextUtils.isEmpty(asiaStatisticVo.getOvalue0Slash()) || asiaStatisticVo.getOvalue0Slash().equals("null"))
                    t = "-\n" + match.getAsiaResult();
                overUnderTvbgColor = match.getAsiaResult().equals(AppConfig.ASIA_WIN) ? -64251 : (match.getAsiaResult().equals(AppConfig.ASIA_LOSE) ? -12483073 : -16738048);
                overUnderTv.setText(SpanUtils.colorText(t, overUnderTvbgColor));
            } else {
                overUnderTv.setText("-");
            }
        }
        // Alternating row backgrounds follow index parity, so even rows use the first skin colour.
        headerLayout.setBackgroundColor(index % 2 == 0 ? ColorCompat.getColor(ResourceUtils.getContext(), ColorRes.skin_ffffff_0affffff) : ColorCompat.getColor(ResourceUtils.getContext(), ColorRes.skin_F6F7F9_05ffffff));

        // The row's extra_column layout must hold two TextViews, at child 0 and child 1; any other
        // child type fails the cast with a ClassCastException.
        TextView cornerTimesTv = (TextView) cornerTimesLayout.getChildAt(0);
        TextView boutJigoTv = (TextView) cornerTimesLayout.getChildAt(1);
        cornerTimesTv.setText(match.getCorners());
        boutJigoTv.setText(match.getHostCornerStr() + "-" + match.getGuestCornerStr());
    }

    public void setHistory(AnalysisFbHistory history) {
        // A null history is replaced by a new AnalysisFbHistory, so setData receives whatever
        // match list that object holds by default.
        setData((history == null ? new AnalysisFbHistory() : history).getMatches());
    }
}
