package ie;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.R;
import com.lorleno.sports.baselib.data.match.MatchScheduleListItemBean;
import com.umeng.analytics.MobclickAgent;

import anim.ScoreAnimUtils;
import app.AppContextHolder;

/**
 * Football score rows: the follow star of a row, what a tap on a row does besides opening the
 * match (it is counted in analytics), and the row's tags, cards and scores.
 */
public class MatchItemHelper {

    public static void onMatchClick(MatchScheduleListItemBean match) {
        if (match == null || !AppContextHolder.isAvailable()) {
            return;
        }
        MobclickAgent.onEvent(AppContextHolder.getContext(), "score_match_click_" + match.sportType);
    }

    /** Shows the row's follow star on or off by the match's focus flag. */
    public static void bindMatchInfo(MatchScheduleListItemBean match, BaseViewHolder helper, Context context) {
        if (match == null || helper == null) {
            return;
        }
        ImageView follow = helper.getView(R.id.follow_button);
        if (follow != null) {
            follow.setImageResource(match.focus == 1
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }

    /** The clock flickers while the status label is a minute of play ("45", "90+2"). */
    public static boolean isFlickerVisible(String statusLable) {
        return !TextUtils.isEmpty(statusLable) && statusLable.matches("\\d+(\\+\\d+)?'?");
    }

    /** The lottery round text; hidden when there is none. */
    public static void bindJcRound(BaseViewHolder helper, int viewId, String jcRound) {
        boolean shown = !TextUtils.isEmpty(jcRound);
        helper.setGone(viewId, shown);
        if (shown) {
            helper.setText(viewId, jcRound);
        }
    }

    /** The tips icon, shown when the match has tips ("1"). */
    public static void bindTipsIcon(BaseViewHolder helper, int viewId, String hasTips) {
        helper.setGone(viewId, "1".equals(hasTips));
    }

    /** The hot icon, shown for a hot match ("1"). */
    public static void bindHotIcon(BaseViewHolder helper, int viewId, String hasHot) {
        helper.setGone(viewId, "1".equals(hasHot));
    }

    /** The tags every row shares: the follow star. */
    public static void bindCommonTags(MatchScheduleListItemBean match, BaseViewHolder helper, Context context) {
        bindMatchInfo(match, helper, context);
    }

    /** The labels box shows while the match has a live stream or an animation. */
    public static void bindMatchLabels(View labels, MatchScheduleListItemBean match, int type) {
        if (labels != null && match != null) {
            boolean shown = "1".equals(match.getHasLive()) || !TextUtils.isEmpty(match.animUrl);
            labels.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    /** The bean carries no neutral-venue flag, so the flag stays hidden. */
    public static void bindNeutralIcon(MatchScheduleListItemBean match, ImageView flag, Context context) {
        if (flag != null) {
            flag.setVisibility(View.GONE);
        }
    }

    /** A red card count; hidden at 0. */
    public static void bindRedCard(BaseViewHolder helper, int viewId, int count, MatchScheduleListItemBean match) {
        bindCardCount(helper, viewId, count);
    }

    /** A card count; hidden at 0. */
    public static void bindCardCount(BaseViewHolder helper, int viewId, int count) {
        helper.setGone(viewId, count > 0);
        helper.setText(viewId, String.valueOf(count));
    }

    public static Integer getTeamScore(boolean host, MatchScheduleListItemBean match) {
        return host ? match.hostTeamScore : match.guestTeamScore;
    }

    /** A score just pushed blinks once on both sides. */
    public static void showScorePush(TextView hostScore, TextView guestScore, MatchScheduleListItemBean match) {
        if (match != null && match.isScorePush) {
            match.isScorePush = false;
            ScoreAnimUtils.highlightScore(hostScore, false);
            ScoreAnimUtils.highlightScore(guestScore, false);
        }
    }
}
