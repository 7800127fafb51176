/*
 * Binds a mixed list of match rows: time headers, upcoming or live matches, and finished matches.
 * The row layout comes from the item type and, for types 0 and 1, from the compact flag given at
 * construction. convert dispatches by type, and both match binders first call bindMatchInfo for
 * the shared header, teams, follow button and live indicator, then set the score and status views.
 * Live rows also go through bindScoreChange, which compares the item with the previous snapshot
 * kept per match id in lastMatches to highlight scores that rose. Binding a finished row drops
 * that snapshot, and setDateMode and setHideFollow change only how later binds render.
 */
package com.lorleno.sports.qmty3.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.data.MatchItem;
import com.lorleno.sports.baselib.utils.DateUtils3;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.widget.ScoreAnchorView;
import com.lorleno.sports.common.widget.shinebutton.ShineButton;
import com.lorleno.sports.qmty3.model.MatchStatus;

import app.core.prefs.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import anim.ScoreAnimUtils;

import res.ColorIds;
import res.DrawableIds;
import res.IdRes2;
import res.LayoutIds;
import res.StyleRes;

import display.DensityUtils;
import display.ScoreFormatter;

import util.AchieveUtils;

public class MatchListRcvAdapter extends BaseMultiItemQuickAdapter<MatchItem, BaseViewHolder> {
    /**
     * Formats the match time as hours and minutes in the device locale; it is used only in date
     * mode, where the time replaces the league name.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private boolean dateMode;
    private boolean compact;
    /**
     * Read only when a finished row binds with layoutType 3, where true hides the follow button.
     */
    private boolean hideFollow = false;
    private Context context;
    /**
     * Value 3 makes the finished row's follow button depend on hideFollow and puts the host logo
     * 12dp from the left; any other value always shows the button and uses 38dp.
     */
    int layoutType;
    /**
     * Holds the last bound live item per match id. bindScoreChange reads it to detect score
     * increases and replaces it, and bindFinishedItem removes the entry once the match is over.
     */
    private Map<String, MatchItem> lastMatches;

    public MatchListRcvAdapter(Context context) {
        this(context, false, 0);
    }

    public MatchListRcvAdapter(Context context, boolean compact, int layoutType) {
        super(new ArrayList<>());
        this.layoutType = layoutType;
        this.compact = compact;
        // compact mode uses one layout for both schedule and finished rows
        if (compact) {
            addItemType(0, LayoutIds.item_match_list_compact);
            addItemType(1, LayoutIds.item_match_list_compact);
        } else {
            addItemType(0, LayoutIds.item_match_list);
            addItemType(1, LayoutIds.item_match_list_finished);
        }
        // Type 2 rows are time headers and use the same layout in both modes.
        addItemType(2, LayoutIds.item_match_list_time);
        this.context = context;
        lastMatches = new HashMap<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchItem item, int pos) {
        if (item == null) return;
        switch (item.getItemType()) {
            case 2:
                bindTimeItem(helper, item);
                break;
            case 1:
                bindFinishedItem(helper, item);
                break;
            // Type 0 and any type not listed go to the schedule binder, which handles both
            // unstarted and live matches.
            default:
                bindScheduleItem(helper, item);
                break;
        }
    }

    private void bindTimeItem(BaseViewHolder helper, MatchItem item) {
        helper.setText(IdRes2.tv_time_header, item.getMatchTimeStr());
    }

    private void bindHot(BaseViewHolder helper, MatchItem item) {
        TextView tvHot = helper.getView(IdRes2.tv_hot);
        ImageView ivHot = helper.getView(IdRes2.iv_hot);
        LottieAnimationView pbHot = helper.getView(IdRes2.lottie_hot);

        // Counts above 9999 are capped. For example, 12000 shows as "9999+" in red, with the
        // static icon replaced by the playing Lottie animation, while 9999 shows as "9999" with
        // the icon.
        if (item.hot > 9999) {
            tvHot.setText("9999+");
            tvHot.setTextColor(Color.parseColor("#f26161"));
            ivHot.setVisibility(View.GONE);
            pbHot.setVisibility(View.VISIBLE);
            pbHot.playAnimation();
        } else {
            tvHot.setText(item.hot + "");
            tvHot.setTextAppearance(StyleRes.style_skin_8c98b4_66ffffff);
            tvHot.setVisibility(View.VISIBLE);
            ivHot.setVisibility(View.VISIBLE);
            pbHot.setVisibility(View.GONE);
        }
    }

    private void bindFinishedItem(BaseViewHolder helper, MatchItem item) {
        bindMatchInfo(helper, item);
        // setGone(id, true) makes a view VISIBLE and false makes it GONE, so with layoutType 3 the
        // follow button is shown unless hideFollow is set.
        if (layoutType == 3) {
            helper.setGone(IdRes2.btn_follow, !hideFollow);
            ImageView ivTeam = helper.getView(IdRes2.iv_host_logo);
            if (ivTeam != null && ivTeam.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                ((ConstraintLayout.LayoutParams) ivTeam.getLayoutParams()).leftMargin = DensityUtils.dpToPx(12F);
            }
        } else {
            helper.setGone(IdRes2.btn_follow, true);
            ImageView ivTeam = helper.getView(IdRes2.iv_host_logo);
            if (ivTeam != null && ivTeam.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                ((ConstraintLayout.LayoutParams) ivTeam.getLayoutParams()).leftMargin = DensityUtils.dpToPx(38F);
            }
        }
        // Compact rows show the final score in the main score views and hide the battle score
        // views; full rows write the final score into the battle score views instead.
        if (compact) {
            helper.setGone(IdRes2.tv_host_battle_score, false);
            helper.setGone(IdRes2.tv_away_battle_score, false);
            helper.setText(IdRes2.tv_host_score, String.valueOf(item.getHostScore()));
            helper.setText(IdRes2.tv_away_score, String.valueOf(item.getAwayScore()));
        } else {
            helper.setText(IdRes2.tv_host_battle_score, String.valueOf(item.getHostScore()));
            helper.setText(IdRes2.tv_away_battle_score, String.valueOf(item.getAwayScore()));
        }
        // Every finished row gets the same fixed status text and muted style, whatever the live
        // branch set on this recycled view before.
        helper.setText(IdRes2.tv_match_status, "完");
        TextView tvStatus = helper.getView(IdRes2.tv_match_status);
        tvStatus.setTextAppearance(StyleRes.style_skin_8c98b4_66ffffff);
        // The match is over, so its live snapshot is no longer needed for score comparison.
        if (lastMatches.containsKey(item.getMatchId())) {
            lastMatches.remove(item.getMatchId());
        }
        bindHot(helper, item);
    }

    private void bindScheduleItem(BaseViewHolder helper, MatchItem item) {
        bindMatchInfo(helper, item);

        // Before kickoff, the full layout swaps the before-start and after-start groups, while
        // compact rows hide the score views as INVISIBLE; battle scores are hidden in both modes.
        if (item.getStatus() == MatchStatus.UN_START.code) {
            if (!compact) {
                helper.setVisible(IdRes2.view_before_start, true);
                helper.setVisible(IdRes2.view_after_start, false);
            } else {
                helper.setVisible(IdRes2.tv_host_score, false);
                helper.setVisible(IdRes2.tv_away_score, false);
            }
            helper.setVisible(IdRes2.tv_host_battle_score, false);
            helper.setVisible(IdRes2.tv_away_battle_score, false);
        } else {
            if (!compact) {
                helper.setVisible(IdRes2.view_before_start, false);
                helper.setVisible(IdRes2.view_after_start, true);
            }
            // bindScoreChange runs before the new battle scores are written. It compares the
            // incoming item with the stored snapshot and starts highlights on the views that will
            // show the higher values.
            if (item.getStatus() == MatchStatus.MATCHING.code) {
                bindScoreChange(helper, item);
            }
            helper.setVisible(IdRes2.tv_host_battle_score, true);
            helper.setVisible(IdRes2.tv_away_battle_score, true);
            helper.setText(IdRes2.tv_host_battle_score, String.valueOf(item.getHostBattleScore()));
            helper.setText(IdRes2.tv_away_battle_score, String.valueOf(item.getAwayBattleScore()));
        }
        // Compact rows hide both gold lead views here, and the live branch below shows at most
        // one. Full rows hide the full-score line, which only the live branch shows again, for
        // example "全:2-1".
        if (compact) {
            helper.setVisible(IdRes2.tv_host_gold_lead, false);
            helper.setVisible(IdRes2.tv_away_gold_lead, false);
            helper.setText(IdRes2.tv_host_score, item.getHostScore());
            helper.setText(IdRes2.tv_away_score, item.getAwayScore());
        } else {
            helper.setGone(IdRes2.tv_full_score, false);
            helper.setText(IdRes2.tv_full_score, "全:" + item.getHostScore() + "-" + item.getAwayScore());
        }
        TextView tvStatus = helper.getView(IdRes2.tv_match_status);
        // Achievement lists are hidden on every bind because views are recycled; only live matches
        // show them again.
        helper.setGone(IdRes2.rv_host_achieve, false);
        helper.setGone(IdRes2.rv_away_achieve, false);
        if (item.getStatus() == MatchStatus.MATCHING.code) { //进行中
            tvStatus.setText(item.getMatchStatusStr());
            tvStatus.setTextColor(ResourceUtils.getColor(ColorIds.color_f26161));
            if (compact) {
                helper.setGone(IdRes2.tv_host_score, true);
                helper.setGone(IdRes2.tv_away_score, true);
                // The lead is the difference of the two gold leads. Host 5 and away 2 give 3,
                // shown on the host side; host 2 and away 5 give -3, which is passed to
                // ScoreFormatter still negative and shown on the away side; equal leads leave both
                // hidden.
                int offset = item.getHostGoldLead() - item.getAwayGoldLead();
                if (offset > 0) {
                    helper.setVisible(IdRes2.tv_host_gold_lead, true);
                    helper.setText(IdRes2.tv_host_gold_lead, ScoreFormatter.format(offset));
                } else if (offset < 0) {
                    helper.setVisible(IdRes2.tv_away_gold_lead, true);
                    helper.setText(IdRes2.tv_away_gold_lead, ScoreFormatter.format(offset));
                }
            } else {
                helper.setGone(IdRes2.tv_full_score, true);
            }
            bindHostAchieves(helper, item);
            bindAwayAchieves(helper, item);
        } else if (item.getStatus() == MatchStatus.UN_START.code) { //未开始
            helper.setText(IdRes2.tv_match_status, "未");
            tvStatus.setTextAppearance(StyleRes.style_skin_8c98b4_66ffffff);
        }
        bindHot(helper, item);
    }

    /**
     * Builds a new adapter and a horizontal layout manager on each bind, and a null list becomes
     * empty. The host row uses a reversed layout when not compact, so its icons stack from the
     * end; the away row never reverses.
     */
    private void bindHostAchieves(BaseViewHolder helper, MatchItem item) {
        List<Integer> achieveList = item.getHostAchieveList();
        if (achieveList == null) achieveList = new ArrayList<>();
        RecyclerView rvAchieve = helper.getView(IdRes2.rv_host_achieve);
        rvAchieve.setVisibility(View.VISIBLE);
        MatchListAchieveRcvAdapter adapter = new MatchListAchieveRcvAdapter(AchieveUtils.buildAchieves(item.getMatchType(), achieveList));
        rvAchieve.setAdapter(adapter);
        rvAchieve.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, !compact));
    }

    private void bindAwayAchieves(BaseViewHolder helper, MatchItem item) {
        List<Integer> achieveList = item.getAwayAchieveList();
        if (achieveList == null) achieveList = new ArrayList<>();
        RecyclerView rvAchieve = helper.getView(IdRes2.rv_away_achieve);
        rvAchieve.setVisibility(View.VISIBLE);
        MatchListAchieveRcvAdapter adapter = new MatchListAchieveRcvAdapter(AchieveUtils.buildAchieves(item.getMatchType(), achieveList));
        rvAchieve.setAdapter(adapter);
        rvAchieve.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
    }

    private void bindMatchInfo(BaseViewHolder helper, MatchItem item) {
        // In date mode the league slot shows the HH:mm time in grey and the separate time view is
        // hidden; otherwise the time view shows getMatchTimeStr and the league name is purple.
        if (dateMode) {
            helper.setVisible(IdRes2.tv_match_time, false);
            helper.setText(IdRes2.tv_league_name, DateUtils3.instance.formatWithPattern2(item.getMatchTime(), timeFormat));
            helper.setTextColor(IdRes2.tv_league_name, 0xFF959DB0);
        } else {
            helper.setText(IdRes2.tv_match_time, item.getMatchTimeStr());
            helper.setVisible(IdRes2.tv_match_time, true);
            helper.setText(IdRes2.tv_league_name, item.getLeagueName());
            helper.setTextColor(IdRes2.tv_league_name, 0xFFBE6ED2);
        }
        helper.setText(IdRes2.tv_bo, "BO" + item.getBo());
        ShineButton shineButton = helper.getView(IdRes2.btn_follow);
        // Checked only when hasFollow is 1. The tap is registered as a child click, so the
        // adapter's owner handles the follow action.
        shineButton.setChecked(item.getHasFollow() == 1 ? true : false);
        helper.addOnClickListener(IdRes2.btn_follow);
        ImageLoader.load(context, item.getHostLogo(), (ImageView) helper.getView(IdRes2.iv_host_logo));
        helper.setText(IdRes2.tv_host_name, item.getHostName());
        ImageLoader.load(context, item.getAwayLogo(), (ImageView) helper.getView(IdRes2.iv_away_logo));
        helper.setText(IdRes2.tv_away_name, item.getAwayName());
        ImageView ivAnchor = helper.getView(IdRes2.iv_live_type);
        ScoreAnchorView scoreAnchorView = helper.getView(IdRes2.score_anchor_view);
        // All indicators are reset to GONE first because rows are recycled. At most one is then
        // shown, in priority order: anchor, live stream (hasLive 1 and status below 3), animation
        // mode (lmtMode 1), and finally the unstarted tag when the match has not started.
        helper.setGone(IdRes2.iv_live_type, false);
        helper.setGone(IdRes2.score_anchor_view, false);
        helper.setGone(IdRes2.view_unstart_tag, false);
        if (item.getHasAnchor() == 1) {
            helper.setGone(IdRes2.score_anchor_view, true);
            scoreAnchorView.setAnchor(item.getHeadImgUrl() + "");
            scoreAnchorView.setAnchorVisible(true);
            helper.addOnClickListener(IdRes2.score_anchor_view);
        } else if (item.getHasLive() == 1 && item.getStatus() < 3) {
            helper.setGone(IdRes2.iv_live_type, true);
            ivAnchor.setImageResource(DrawableIds.ic_live);
        } else if (item.getLmtMode() == 1) {
            helper.setGone(IdRes2.iv_live_type, true);
            ivAnchor.setImageResource(DrawableIds.ic_animation);
        } else {
            if (item.getStatus() == MatchStatus.UN_START.code) {
                helper.setGone(IdRes2.view_unstart_tag, true);
            }
        }
    }

    private void bindScoreChange(BaseViewHolder helper, MatchItem model) {
        // Pushed score changes highlight a team name: teamChange 1 is the host, 2 is the away
        // side, and any other value highlights nothing.
        if (model.isScorePush) {
            if (model.teamChange == 1) { //host
                TextView tvHost = (TextView) helper.getView(IdRes2.tv_host_name);
                ScoreAnimUtils.highlightTeamName(tvHost, model);
            } else if (model.teamChange == 2) { //away
                TextView tvAway = (TextView) helper.getView(IdRes2.tv_away_name);
                ScoreAnimUtils.highlightTeamName(tvAway, model);
            }
        }
        // Scores are compared as numbers, so a stored host battle score "1" and an incoming "2"
        // highlight the host battle score. Main scores are compared only in compact rows.
        if (lastMatches.containsKey(model.getMatchId())) {
            MatchItem data = lastMatches.get(model.getMatchId());
            if (data == null) return;
            if (NumberUtils.toNumber(model.getHostBattleScore()) > NumberUtils.toNumber(data.getHostBattleScore()))
                ScoreAnimUtils.highlightView(helper.getView(IdRes2.tv_host_battle_score), true);
            if (NumberUtils.toNumber(model.getAwayBattleScore()) > NumberUtils.toNumber(data.getAwayBattleScore()))
                ScoreAnimUtils.highlightView(helper.getView(IdRes2.tv_away_battle_score), true);
            if (compact) {
                if (NumberUtils.toNumber(model.getHostScore()) > NumberUtils.toNumber(data.getHostScore())) {
                    ScoreAnimUtils.highlightScore(helper.getView(IdRes2.tv_host_score), false);
                }
                if (NumberUtils.toNumber(model.getAwayScore()) > NumberUtils.toNumber(data.getAwayScore())) {
                    ScoreAnimUtils.highlightScore(helper.getView(IdRes2.tv_away_score), false);
                }
            }
        }
        // The current item becomes the snapshot for the next live bind, whether or not a previous
        // one existed.
        lastMatches.put(model.getMatchId(), model);
    }

    /**
     * Affects only finished rows with layoutType 3, and only from their next bind.
     */
    public void setHideFollow(boolean hideFollow) {
        this.hideFollow = hideFollow;
    }

    /**
     * Changes the header of every match row from its next bind.
     */
    public void setDateMode(boolean dateMode) {
        this.dateMode = dateMode;
    }
}
