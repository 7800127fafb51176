package com.lorleno.sports.qmty.ui.c.ui;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorleno.sports.R;
import com.lorleno.sports.baselib.data.match.MatchScheduleListItemBean;
import com.lorleno.sports.qmty.data.MatchScheduleScoreBean;
import com.lorleno.sports.qmty.ui.match.widget.ScoreFootTopView;

import java.util.List;

/**
 * Score rows of the tennis, baseball and basketball lists: league, time, teams or players,
 * score, status and the odds of the type the score settings chose, with the follow button (in
 * the league-anchor dialog too, fromDialog, which handles its taps).
 */
public class ScoreRowAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private boolean fromDialog;

    public ScoreRowAdapter(int displayMode, List<MultiItemEntity> data) {
        super(data);
        addItemType(1, R.layout.item_score_match_row);
        addItemType(2, R.layout.item_score_match_row);
    }

    public void setFromDialog(boolean fromDialog) {
        this.fromDialog = fromDialog;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item, int position) {
        if (!(item instanceof MatchScheduleScoreBean) || ((MatchScheduleScoreBean) item).match == null) {
            return;
        }
        MatchScheduleListItemBean match = ((MatchScheduleScoreBean) item).match;
        helper.setText(R.id.league_name, match.leagueName)
                .setText(R.id.match_time, ScoreFootTopView.formatStartTime(match.matchTime))
                .setText(R.id.host_team_name, match.hostTeamName)
                .setText(R.id.guest_team_name, match.guestTeamName)
                .setText(R.id.host_score, match.getStatus() == 1 ? "" : String.valueOf(match.hostTeamScore))
                .setText(R.id.guest_score, match.getStatus() == 1 ? "" : String.valueOf(match.guestTeamScore))
                .setText(R.id.match_status, match.statusLable)
                .setText(R.id.match_odds, ScoreFootTopView.odds(match.getOds(), settings.ScoreNotifier.Companion.getOddsType(), match.getStatus()))
                .setImageResource(R.id.follow_button, match.focus == 1
                        ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off)
                .addOnClickListener(R.id.follow_button, R.id.match_content);
    }
}
