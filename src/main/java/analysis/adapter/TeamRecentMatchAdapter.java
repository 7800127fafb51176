/*
 * Lists a team's recent matches. Each row gives the date, league, both team names, full-time and
 * half-time scores, the over/under and handicap lines with their results, and corner counts.
 * setRecentHistory passes the matches of a RecentHistory to the base adapter. bindItem colours the
 * score by the outcome for the team whose id was given to the constructor, and colours each team
 * name by which side that team played. The header shows AppConfig.RECENT_TITLE.
 */
package analysis.adapter;

import app.network.AppConfig;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import analysis.R;

import com.lorleno.sports.baselib.api.entity.MatchTeamInfo;
import com.lorleno.sports.baselib.api.entity.RecentHistory;
import com.lorleno.sports.baselib.utils.AppUtils;
import com.lorleno.sports.baselib.utils.NumberUtils;

import skin.ResourceUtils;
import span.SpanUtils;

/**
 * 最近比赛记录适配器
 */
public class TeamRecentMatchAdapter extends BaseMatchAdapter<MatchTeamInfo> {

    /**
     * Id of the team the list is about. It must be non-null because equals is called on it for
     * every row.
     */
    private String teamId;

    public TeamRecentMatchAdapter(String teamId) {
        this.teamId = teamId;
    }

    @Override
    protected int getHeaderLayoutId() {
        return R.layout.rho;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.rhr;
    }

    @Override
    protected void bindHeader(View itemView, ViewGroup parent) {
        final TextView title = itemView.findViewById(R.id.max);
        title.setText(AppConfig.RECENT_TITLE);
    }

    @Override
    protected void bindItem(int position, View v, ViewGroup parent, MatchTeamInfo data) {
        if (data == null) {
            return;
        }
        final RelativeLayout rootView = v.findViewById(R.id.bjt);
        final TextView matchDateView = v.findViewById(R.id.msx);
        final TextView matchNameView = v.findViewById(R.id.msb);
        final TextView dxView = v.findViewById(R.id.mw6);
        dxView.setText(AppConfig.DX_LABEL);
        final TextView asiaView = v.findViewById(R.id.mwa);
        final TextView team1View = v.findViewById(R.id.r44);
        final TextView scoreView = v.findViewById(R.id.bj7);
        final TextView scoreHalfView = v.findViewById(R.id.bjs);
        final TextView team2View = v.findViewById(R.id.r4t);
        final LinearLayout cornersView = v.findViewById(R.id.max);
        // guestWin ends up as this team's score and hostWin as the opponent's. By default guestWin
        // takes the host score; when the team is the guest, the two are swapped. For example, host
        // 1 and guest 3 with the team as guest gives guestWin 3 and hostWin 1.
        int guestWin = NumberUtils.toInt(data.getHostTeamScore());
        int hostWin = NumberUtils.toInt(data.getGuestTeamScore());
        if (teamId.equals(data.getGuestTeamId())) {
            guestWin = NumberUtils.toInt(data.getGuestTeamScore());
            hostWin = NumberUtils.toInt(data.getHostTeamScore());
        }

        matchDateView.setText(formatTime(data.getMatchTime()));
        matchNameView.setText(data.getLeagueName());
        team1View.setText(data.getHostTeamNameLen4());

        scoreView.setText(data.getHostTeamNormalScore() + "-" + data.getGuestTeamNormalScore());
        // Colours the score from this team's side: 0xFFFF0505 when it scored more, 0xFF009900 for
        // a draw and 0xFF4185FF when it scored less.
        scoreView.setTextColor(guestWin > hostWin ? 0xFFFF0505 : guestWin == hostWin ? 0xFF009900 : 0xFF4185FF);

        scoreHalfView.setText(data.getHostTeamHalfScore() + "-" + data.getGuestTeamHalfScore());
        team2View.setText(data.getGuestTeamNameLen4());
        // The host name takes skin_505B71_CCFFFFFF only when this team is the guest, and the guest
        // name takes it only when this team is the host. Otherwise each name takes
        // skin_74829B_99ffffff.
        if (teamId.equals(data.getGuestTeamId())) {
            team1View.setTextColor(ResourceUtils.getColor(AppUtils.getContext(), R.color.skin_505B71_CCFFFFFF));
        } else {
            team1View.setTextColor(ResourceUtils.getColor(AppUtils.getContext(), R.color.skin_74829B_99ffffff));
        }

        if (teamId.equals(data.getHostTeamId())) {
            team2View.setTextColor(ResourceUtils.getColor(AppUtils.getContext(), R.color.skin_505B71_CCFFFFFF));
        } else {
            team2View.setTextColor(ResourceUtils.getColor(AppUtils.getContext(), R.color.skin_74829B_99ffffff));
        }
        // With no rate detail, both odds cells show "-", replacing the DX_LABEL text set above.
        if (data.getRateDetail() == null) {
            dxView.setText("-");
            asiaView.setText("-");
        } else {
            // 大小
            MatchTeamInfo.WfBean dxBean = data.getRateDetail().get_$3();
            if (dxBean != null) {
                // The cell has two lines: the line value, then the result. An empty value or the
                // literal text "null" becomes "-". getDxResult must be non-null here because
                // equals is called on it.
                String dx = dxBean.getOvalue0Num() + "\n" + data.getDxResult();
                if (TextUtils.isEmpty(dxBean.getOvalue0Num()) || dxBean.getOvalue0Num().equals("null")) {
                    dx = "-\n" + data.getDxResult();
                }
                int dxcolor;
                // A result equal to string nv gets 0xFFFF0505, one equal to nu gets 0xFF4185FF,
                // and anything else gets 0xFFB6BFCE. The whole two-line text is coloured.
                if (data.getDxResult().equals(AppUtils.getString(R.string.nv))) {
                    dxcolor = 0xFFFF0505;
                } else if (data.getDxResult().equals(AppUtils.getString(R.string.nu))) {
                    dxcolor = 0xFF4185FF;
                } else {
                    dxcolor = 0xFFB6BFCE;
                }
                dxView.setText(SpanUtils.colorText(dx, dxcolor));
            } else {
                dxView.setText("-");
            }
            // 亚盘
            MatchTeamInfo.WfBean yaBean = data.getRateDetail().get_$1();
            if (yaBean != null) {
                // The handicap cell follows the same two-line and "-" rules, using the slash form
                // of the line value. getAsiaResult must be non-null because equals is called on
                // it.
                String ya = yaBean.getOvalue0Slash() + "\n" + data.getAsiaResult();
                if (TextUtils.isEmpty(yaBean.getOvalue0Slash()) || yaBean.getOvalue0Slash().equals("null")) {
                    ya = "-\n" + data.getAsiaResult();
                }
                int dxcolor;
                // Compares the result with AppConfig.ASIA_WIN and ASIA_LOSE and uses the same
                // three colours as the over/under cell.
                if (data.getAsiaResult().equals(AppConfig.ASIA_WIN)) {
                    dxcolor = 0xFFFF0505;
                } else if (data.getAsiaResult().equals(AppConfig.ASIA_LOSE)) {
                    dxcolor = 0xFF4185FF;
                } else {
                    dxcolor = 0xFFB6BFCE;
                }
                asiaView.setText(SpanUtils.colorText(ya, dxcolor));
            } else {
                asiaView.setText("-");
            }
        }
        // Alternate rows switch both the background and the league name's text colour.
        if (position % 2 == 0) {
            matchNameView.setTextColor(ResourceUtils.getColor(AppUtils.getContext(), R.color.skin_74829B_99FFFFFF));
            rootView.setBackgroundColor(ResourceUtils.getColor(AppUtils.getContext(), R.color.skin_ffffff_0affffff));

        } else {
            matchNameView.setTextColor(ResourceUtils.getColor(AppUtils.getContext(), R.color.skin_505B71_CCFFFFFF));
            rootView.setBackgroundColor(ResourceUtils.getColor(AppUtils.getContext(), R.color.skin_F6F7F9_05ffffff));
        }
        //角球
        ((TextView) cornersView.getChildAt(0)).setText(data.getCorners());
        ((TextView) cornersView.getChildAt(1)).setText(data.getHostCornerStr() + "-" + data.getGuestCornerStr());
    }

    @Override
    public int getCount() {
        // Unlike the head-to-head list, this one has no row cap, so every match is shown.
        return dataList == null ? 0 : dataList.size();
    }

    public void setRecentHistory(RecentHistory history) {
        // Replacing null here means getMatches can always be called on the line below.
        if (history == null) {
            history = new RecentHistory();
        }
        setData(history.getMatches());
    }
}
