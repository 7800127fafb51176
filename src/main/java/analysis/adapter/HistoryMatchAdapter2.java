/*
 * Renders a header plus one row per past match of an AnalysisHistory, seen from the side of the
 * history's current team. setHistory stores the history and hands its match list to setData.
 * bindItem reads the stored history for every row, so setHistory must run before rows are bound.
 * Each row shows time, league, both team names, full and half-time score, the over/under and
 * handicap lines with their results, and an overtime icon. Its colours depend on whether the
 * current team won and on row parity.
 */
package analysis.adapter;

import app.network.AppConfig;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorleno.sports.baselib.api.entity.AnalysisHistory;
import com.lorleno.sports.baselib.api.entity.MatchTeamInfo;
import com.lorleno.sports.baselib.utils.ContextUtils;
import com.lorleno.sports.baselib.utils.NumberUtils;

import skin.ResourceUtils;
import resources.R;
import span.SpanUtils;

/**
 * 里面的items是MatchTeamInfo
 * 分析-历史
 */
public class HistoryMatchAdapter2 extends BaseMatchAdapter<MatchTeamInfo> {

    /**
     * Set only through setHistory, and only with a non-null history whose match list is non-null;
     * it supplies the current team id that bindItem compares against each match.
     */
    private AnalysisHistory history;

    @Override
    protected int getItemLayoutId() {
        return R.layout.rhy;
    }

    @Override
    protected int getHeaderLayoutId() {
        return R.layout.rh5;
    }

    @Override
    protected void bindHeader(View view, ViewGroup parent) {
        ((TextView) view.findViewById(R.id.max)).setText(AppConfig.DX_COLUMN_TITLE);
    }

    @Override
    protected void bindItem(int position, View view, ViewGroup parent, MatchTeamInfo item) {
        if (item == null) {
            return;
        }

        RelativeLayout bgRl = (RelativeLayout) view.findViewById(R.id.bjt);
        TextView timeTv = (TextView) view.findViewById(R.id.msx); // 时间
        TextView matchTv = (TextView) view.findViewById(R.id.msb); // 赛事
        TextView dxTv = (TextView) view.findViewById(R.id.max); // 大小球
        TextView asiaTv = (TextView) view.findViewById(R.id.mw6); // 亚指
        TextView homeTv = (TextView) view.findViewById(R.id.mwa); // 主队名称
        TextView awayTv = (TextView) view.findViewById(R.id.mwl); // 客队名称
        TextView scoreTv = (TextView) view.findViewById(R.id.bj7); // 比分
        TextView halfScoreTv = (TextView) view.findViewById(R.id.bjs); // 半場
        ImageView extraTimeIv = (ImageView) view.findViewById(R.id.bjw); // 加时

        int homeScore = NumberUtils.toInt(item.getHostTeamScore()); // 主
        int awayScore = NumberUtils.toInt(item.getGuestTeamScore()); // 客

        timeTv.setText(formatTime(item.getMatchTime()));
        matchTv.setText(item.getLeagueName());
        awayTv.setText(item.getGuestTeamNameLen4());
        homeTv.setText(item.getHostTeamNameLen4());

        int diff = homeScore - awayScore;
        // diff starts from the host's view and is negated when the current team is not the host,
        // so a positive value means the current team scored more. For 1-3 with the current team as
        // guest, diff is -2, negated to 2, and the score turns red. A draw leaves 0 and stays
        // blue.
        if (!history.getCurrTeamId().equals(item.getHostTeamId())) {
            diff = diff * -1;
        }
        String content = homeScore + "-" + awayScore;
        scoreTv.setText(SpanUtils.colorText(content, diff > 0 ? 0xffff0505 : 0xff4185ff));
        String halfScore = item.getHostTeamHalfScore() + "-" + item.getGuestTeamHalfScore();
        halfScoreTv.setText(halfScore);

        // A name is dimmed with the first colour when the opposite side is the current team. The
        // opponent's name is muted and the current team's name keeps the stronger colour.
        homeTv.setTextColor(ResourceUtils.getColor(ContextUtils.getContext(),
                history.getCurrTeamId().equals(item.getGuestTeamId()) ?
                        R.color.skin_959db0_66ffffff : R.color.skin_505B71_CCFFFFFF));
        awayTv.setTextColor(ResourceUtils.getColor(ContextUtils.getContext(),
                history.getCurrTeamId().equals(item.getHostTeamId()) ?
                        R.color.skin_959db0_66ffffff : R.color.skin_505B71_CCFFFFFF));

        // Without rate detail, both cells show a bare dash with no result line.
        if (item.getRateDetail() == null) {
            dxTv.setText("-");
            asiaTv.setText("-");
        } else {
            // 大小球
            MatchTeamInfo.WfBean dx = item.getRateDetail().get_$3();
            if (dx != null) {
                String dxContent = dx.getOvalue0Num() + "\n" + item.getDxResult();
                // A missing line value, either empty or the literal text "null", becomes a dash
                // above the result. Red is used only when the result equals string resource nv;
                // any other result is blue.
                dxTv.setText(SpanUtils.colorText(TextUtils.isEmpty(dx.getOvalue0Num()) || dx.getOvalue0Num().equals("null") ?
                                "-\n" + item.getDxResult() : dxContent,
                        item.getDxResult().equals(ContextUtils.getString(R.string.nv)
                        )
                                ? 0xffff0505
                                : 0xff4185ff));
            } else {
                dxTv.setText("-");
            }

            // 亚指
            MatchTeamInfo.WfBean zq = item.getRateDetail().get_$1();
            if (zq != null) {
                String asiaContent = zq.getOvalue0Slash() + "\n" + item.getAsiaResult();
                // Uses the same dash fallback as the over/under cell, but the text is red only
                // when the result equals AppConfig.WIN_TEXT.
                asiaTv.setText(SpanUtils.colorText(TextUtils.isEmpty(zq.getOvalue0Slash()) || zq.getOvalue0Slash().equals("null") ?
                        "-\n" + item.getAsiaResult() : asiaContent, !item.getAsiaResult().equals(
                        AppConfig.WIN_TEXT) ? 0xff4185ff : 0xffff0505));
            } else {
                asiaTv.setText("-");
            }
        }

        extraTimeIv.setVisibility(item.isOverTime() ? View.VISIBLE : View.GONE);

        // Even positions get one text-and-background colour pair and odd positions the other,
        // which stripes the rows.
        if (position % 2 == 0) {
            matchTv.setTextColor(ResourceUtils.getColor(ContextUtils.getContext(), R.color.skin_74829B_99FFFFFF));
            bgRl.setBackgroundColor(ResourceUtils.getColor(ContextUtils.getContext(), R.color.skin_ffffff_0affffff));
        } else {
            matchTv.setTextColor(ResourceUtils.getColor(ContextUtils.getContext(), R.color.skin_333333_ccffffff));
            bgRl.setBackgroundColor(ResourceUtils.getColor(ContextUtils.getContext(), R.color.skin_F6F7F9_05ffffff));
        }
    }

    @Override
    public int getCount() {
        return this.dataList == null || this.dataList.isEmpty() ? 0 : this.dataList.size();
    }

    /**
     * A null history, or one without matches, is ignored, and the previous history and rows stay
     * in place.
     */
    public void setHistory(AnalysisHistory history) {
        if (history != null && history.getMatches() != null) {
            this.history = history;
            setData(history.getMatches());
        }
    }
}
