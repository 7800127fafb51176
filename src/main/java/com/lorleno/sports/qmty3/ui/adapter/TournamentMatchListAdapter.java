/*
 * Builds a tournament's match list from two row kinds: stage headers (type 1) and match rows (type
 * 0). Match rows show time, best-of count, teams, scores, a follow button and a live indicator,
 * each decided by status, start time and score. The follow icon is registered for child clicks, so
 * taps on it reach the adapter's child-click listener.
 */
package com.lorleno.sports.qmty3.ui.adapter;

import android.content.Context;

import com.chad.library.adapternew.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.qmty3.model.MatchStatus;
import com.lorleno.sports.qmty3.model.TournamentMatchListBean;

import app.core.prefs.DateFormatter;
import app.core.prefs.ImageLoader;

import java.util.ArrayList;

import res.ColorIds;
import res.DrawableRes;
import res.DrawableIds;
import res.IdRes2;
import res.LayoutIds;

import compat.ColorCompat;

/**
 * 赛事比赛列表Adapter
 */
public class TournamentMatchListAdapter extends BaseMultiItemQuickAdapter<TournamentMatchListBean, BaseViewHolder> {

    /**
     * Context supplied by the caller, used for image loading and skin colours.
     */
    private Context context;

    public TournamentMatchListAdapter(Context context) {
        super(new ArrayList<>());
        this.context = context;
        // Type 1 is the stage header and type 0 the match row; convert dispatches on the same
        // values.
        addItemType(1, LayoutIds.item_tournament_stage);
        addItemType(0, LayoutIds.item_tournament_match);
        addChildClickViewIds(IdRes2.iv_follow);
    }

    @Override
    protected void convert(BaseViewHolder helper, TournamentMatchListBean item) {
        if (item == null) {
            return;
        }

        if (helper.getItemViewType() == 1) {
            bindStageItem(helper, item);
        } else {
            bindMatchItem(helper, item);
        }

    }

    private void bindMatchItem(BaseViewHolder helper, TournamentMatchListBean item) {
        helper.setText(IdRes2.tv_start_time, DateFormatter.formatMillis(DateFormatter.parseToMillis(item.matchTime), "HH:mm"));
        helper.setText(IdRes2.tv_bo, "BO" + item.bo);

        helper.setText(IdRes2.tv_home_name, item.homeTeamName);
        helper.setText(IdRes2.tv_away_name, item.awayTeamName);

        ImageLoader.loadImageCenter(context, item.homeTeamLogo, helper.getView(IdRes2.iv_home_team_logo));
        ImageLoader.loadImageCenter(context, item.awayTeamLogo, helper.getView(IdRes2.iv_away_team_logo));

        helper.setText(IdRes2.tv_home_score, item.homeTeamScore);
        helper.setText(IdRes2.tv_away_score, item.awayTeamScore);

        helper.setGone(IdRes2.tv_home_score, true);
        helper.setGone(IdRes2.tv_away_score, true);

        helper.setTextColor(IdRes2.tv_home_score, ResourceUtils.getColor(ColorIds.txt_normal));
        helper.setTextColor(IdRes2.tv_away_score, ResourceUtils.getColor(ColorIds.txt_normal));

        int subscribeId = IdRes2.iv_follow;
        // Every visible field is first reset, because rows are recycled. Scores start hidden in
        // the normal colour, and the follow icon is hidden for any status other than not started.
        helper.setGone(subscribeId, item.status != MatchStatus.UN_START.code);
        helper.setImageResource(subscribeId, item.hasFollow == 1 ? DrawableRes.ic_followed : DrawableRes.ic_unfollowed);

        // 小于5分钟，不显示预约
        long between = DateFormatter.parseToMillis(item.matchTime) - System.currentTimeMillis();
        // Follow also hides when the start is five minutes away or less, or already past. For
        // example, a start 4 minutes ahead gives 240000 ms, which is within the 300000 ms limit,
        // so the icon hides.
        if (between <= 5 * 60 * 1000) {
            helper.setGone(subscribeId, true);
        }

        // Scores appear only for live, finished or cancelled matches. The higher score takes the
        // win colour and the other the skin colour, while a tie keeps the normal colour set above.
        if (item.status == MatchStatus.MATCHING.code || item.status == MatchStatus.FINISH.code
                || item.status == MatchStatus.CANCEL.code) {
            helper.setGone(IdRes2.tv_home_score, false);
            helper.setGone(IdRes2.tv_away_score, false);
            if (NumberUtils.parseInt(item.homeTeamScore) > NumberUtils.parseInt(item.awayTeamScore)) {
                helper.setTextColor(IdRes2.tv_home_score,
                        ResourceUtils.getColor(ColorIds.txt_match_win));
                helper.setTextColor(IdRes2.tv_away_score,
                        ColorCompat.getColor(context, ColorIds.skin_20242D_e5FFFFFF));
            } else if (NumberUtils.parseInt(item.homeTeamScore) < NumberUtils.parseInt(item.awayTeamScore)) {
                helper.setTextColor(IdRes2.tv_away_score,
                        ResourceUtils.getColor(ColorIds.txt_match_win));
                helper.setTextColor(IdRes2.tv_home_score,
                        ColorCompat.getColor(context, ColorIds.skin_20242D_e5FFFFFF));
            }

        } else {
            // For the remaining statuses both scores take the skin colour, though they stay
            // hidden.
            helper.setTextColor(IdRes2.tv_away_score, ColorCompat.getColor(context, ColorIds.skin_20242D_e5FFFFFF));
            helper.setTextColor(IdRes2.tv_home_score, ColorCompat.getColor(context, ColorIds.skin_20242D_e5FFFFFF));
        }

        int signalId = IdRes2.iv_live_signal;
        // The live signal shows only during a match. A video stream takes precedence over
        // animation mode, and with neither the signal stays hidden.
        helper.setGone(signalId, true);
        if (item.status == MatchStatus.MATCHING.code) {
            if (item.hasLive == 1) {
                helper.setGone(signalId, false);
                helper.setImageResource(signalId, DrawableIds.ic_live_video);
            } else if (item.lmtMode == 1) {
                helper.setGone(signalId, false);
                helper.setImageResource(signalId, DrawableIds.ic_live_animation);
            }
        }
        addChildClickViewIds(subscribeId);
    }

    private void bindStageItem(BaseViewHolder helper, TournamentMatchListBean item) {
        // The header joins the MM-dd date with the matchTime string reformatted through the full
        // date-time pattern, separated by a space.
        String date = DateFormatter.formatMillis(DateFormatter.parseToMillis(item.matchTime), "MM-dd");
        String time = DateFormatter.formatDateString(item.matchTime, "yyyy-MM-dd HH:mm:ss");
        helper.setText(IdRes2.tv_stage_date, date + " " + time);
        helper.setText(IdRes2.tv_stage_name, item.stageName);
    }
}
