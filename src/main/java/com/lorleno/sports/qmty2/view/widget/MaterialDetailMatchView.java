/*
 * Shows one match inside a detail page: a title line, both teams with logos, a score or a VS
 * image, a status label, and a row of three odds buttons with an optional handicap label. Callers
 * use bind, which stores the match in a field, fills the header views and then calls bindOdds. The
 * click listener set up at construction reads that same field, so taps before the first bind do
 * nothing. bindOdds first resets each button's selection, the draw button's look and the three
 * result backgrounds, so a rebind carries no state over from the previous match.
 */
package com.lorleno.sports.qmty2.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import dialog.DialogHelper;

import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.qmty2.model.entity.MaterialDetailAuthorOdd;
import com.lorleno.sports.qmty2.model.entity.MaterialDetailMatch;
import com.lorleno.sports.qmty2.model.entity.MaterialDetailOdd;

import app.core.prefs.DateFormatter;
import app.core.prefs.ImageLoader;

import res.ColorRes;
import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

/**
 * 资讯详情 -- 比赛信息
 */
public class MaterialDetailMatchView extends LinearLayout {

    private TextView titleView;
    private ImageView hostLogo;
    private ImageView guestLogo;
    private TextView hostName;
    private TextView guestName;
    private ImageView vsImage;
    private TextView scoreText;
    private TextView statusText;
    private LinearLayout oddsLayout;

    //额外区域
    private RelativeLayout extraLayout;
    private TextView handicapText;  //让球
    private TextView winButton;     //胜按钮
    private ImageView winBackground;//胜背景
    private TextView drawButton;    //平按钮
    private ImageView drawBackground;//平背景
    private TextView loseButton;    //负按钮
    private ImageView loseBackground;//负背景
    /**
     * Captured from the inflated layout in initViews, so bindOdds can restore the draw button
     * after an earlier bind gave it the disabled background and grey text.
     */
    private Drawable drawButtonDefaultBackground;
    private ColorStateList drawButtonDefaultTextColors;
    /**
     * Last match passed to bind. It stays null until then, and both bindOdds and the container
     * click handler check it before use.
     */
    private MaterialDetailMatch match;
    
    public MaterialDetailMatchView(Context context) {
        this(context, null);
    }

    public MaterialDetailMatchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialDetailMatchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflates with attachToRoot true, so the layout's views become children of this
        // LinearLayout and the findViewById calls below can reach them.
        LayoutInflater.from(getContext()).inflate(LayoutRes.layout_material_detail_match, this, true);
        titleView = findViewById(IdRes2.tv_match_title);
        hostLogo = findViewById(IdRes2.iv_host_logo);
        hostName = findViewById(IdRes2.tv_host_name);
        hostName.getPaint().setFakeBoldText(true);
        guestLogo = findViewById(IdRes2.iv_guest_logo);
        guestName = findViewById(IdRes2.tv_guest_name);
        guestName.getPaint().setFakeBoldText(true);
        vsImage = findViewById(IdRes2.iv_vs);
        scoreText = findViewById(IdRes2.tv_score);
        statusText = findViewById(IdRes2.tv_match_status);
        oddsLayout = findViewById(IdRes2.ll_odds);
        //额外区域
        extraLayout = findViewById(IdRes2.rl_extra);
        handicapText = findViewById(IdRes2.tv_handicap);
        winButton = findViewById(IdRes2.tv_win);
        winBackground = findViewById(IdRes2.iv_win_bg);
        drawButton = findViewById(IdRes2.tv_draw);
        // Read before bindOdds ever runs, so these hold the layout's original draw-button styling.
        drawButtonDefaultBackground = drawButton.getBackground();
        drawButtonDefaultTextColors = drawButton.getTextColors();
        drawBackground = findViewById(IdRes2.iv_draw_bg);
        loseButton = findViewById(IdRes2.tv_lose);
        loseBackground = findViewById(IdRes2.iv_lose_bg);
        
        // The whole match area opens the match detail. Sport and match ids arrive as strings and
        // are converted with NumberUtils.toInt before they are passed on.
        findViewById(IdRes2.match_container).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (match != null) {
                    int sportId = NumberUtils.toInt(match.getSportId());
                    int matchId = NumberUtils.toInt(match.getMatchId());
                    DialogHelper.openMatchDetail(getContext(), matchId, sportId, "有料");
                }
            }
        });
    }

    /**
     * Fills the odds row and, when showPT is on, marks the author's picks and a hit or miss
     * background. For isDG or isHT, each button gets a win, draw or lose label prefix and the draw
     * button stays active. For any other play type, only win and lose get a prefix (the jczq or
     * other labels), draw shows the bare value, and the draw button is greyed out. An authorId
     * above zero selects the full hit or miss branch; otherwise only the picks are marked.
     */
    private void bindOdds(String authorId, boolean showPT, MaterialDetailOdd matchOds) {
        if (match == null || matchOds == null) {
            // INVISIBLE rather than GONE keeps the row's space, so the card height stays the same
            // with or without odds.
            oddsLayout.setVisibility(View.INVISIBLE);
            return;
        }
        oddsLayout.setVisibility(View.VISIBLE);
        //获取玩法
        String playType = matchOds.getPlayType();
        String winOdds = matchOds.getWin();
        String drawOdds = matchOds.getDraw();
        String loseOdds = matchOds.getLose();
        // playType is compared as a string. Any value other than "5", "2" or "1" falls through to
        // the label_other_* labels.
        boolean isHT = "5".equals(playType);
        boolean isDG = "2".equals(playType);
        boolean isJCZQ = "1".equals(playType);

        //让球
        handicapText.setVisibility(isHT ? View.VISIBLE : View.GONE);
        // The handicap text comes from match.getMatchOds(), which bind also passes in as matchOds.
        // It is cleared otherwise, so an old value does not linger while the label is hidden.
        if (isHT && match.getMatchOds() != null && !TextUtils.isEmpty(match.getMatchOds().getHp())) {
            handicapText.setText(match.getMatchOds().getHp());
        } else {
            handicapText.setText("");
        }
        //玩法
        String strWinOdds, strDrawOdds, strLoseOdds;
        if (isDG || isHT) {
            strWinOdds = ResourceUtils.getString(StringRes.label_win) + winOdds;
            strDrawOdds = ResourceUtils.getString(StringRes.label_draw) + drawOdds;
            strLoseOdds = ResourceUtils.getString(StringRes.label_lose) + loseOdds;

        } else {
            if (isJCZQ) {
                strWinOdds = ResourceUtils.getString(StringRes.label_jczq_win) + winOdds;
                strDrawOdds = "" + drawOdds;
                strLoseOdds = ResourceUtils.getString(StringRes.label_jczq_lose) + loseOdds;
            } else {
                strWinOdds = ResourceUtils.getString(StringRes.label_other_win) + winOdds;
                strDrawOdds = "" + drawOdds;
                strLoseOdds = ResourceUtils.getString(StringRes.label_other_lose) + loseOdds;
            }
        }
        winButton.setText(strWinOdds);
        drawButton.setText(strDrawOdds);
        loseButton.setText(strLoseOdds);
        // Reset block: clear the selections, restore the captured draw-button defaults and make
        // the three result backgrounds transparent, so each bind starts from a neutral row.
        winButton.setSelected(false);
        drawButton.setSelected(false);
        loseButton.setSelected(false);
        drawButton.setBackground(drawButtonDefaultBackground);
        drawButton.setTextColor(drawButtonDefaultTextColors);
        winBackground.setBackgroundColor(getResources().getColor(ColorRes.transparent));
        drawBackground.setBackgroundColor(getResources().getColor(ColorRes.transparent));
        loseBackground.setBackgroundColor(getResources().getColor(ColorRes.transparent));
        // Play types other than isDG and isHT get the draw button in its disabled background with
        // the fixed 0XFF999999 text color.
        if (!isDG && !isHT) {
            drawButton.setBackgroundResource(DrawableRes.bg_odds_disabled);
            drawButton.setTextColor(0XFF999999);
        }
        // Visibility of the extra area is changed only for sport id "2": hidden for isDG or isHT,
        // shown otherwise. For other sports it keeps whatever visibility it already had.
        if (match.getSportId().equals("2")) {
            extraLayout.setVisibility((isDG || isHT) ? View.GONE : View.VISIBLE);
        }

        MaterialDetailAuthorOdd authorOds = match.getAuthorOds();
        if (authorOds == null) {
            return;
        }
        String prophecyResult = authorOds.getProphecyResult();
        String prophecyResult_result = authorOds.getResult();
        // authorId is parsed with NumberUtils.toInt, and the result branch needs a value above
        // zero. For example, "12" gives true and "0" gives false.
        boolean already = NumberUtils.toInt(authorId) > 0;
        // Three outcomes: showPT false returns with only the reset row; showPT true without
        // already marks only the author's picks; both true falls through to the hit or miss logic
        // after this block.
        if (!showPT || !already) {
            if (!showPT) {
                return;
            }
            String ptResult = authorOds.getPtResult();
            String bothPtResult = authorOds.getBothPtResult();
            // For isDG or isHT, both ptResult and bothPtResult may mark a button, so two buttons
            // can end up selected. Each pick is matched against the localized win, draw and lose
            // labels.
            if (isDG || isHT) {
                boolean validPtResult = !TextUtils.isEmpty(ptResult);
                boolean validBothPtResult = !TextUtils.isEmpty(bothPtResult);
                if (validPtResult) {
                    if (ResourceUtils.getString(StringRes.label_win).equals(ptResult)) {
                        winButton.setSelected(true);
                    } else if (ResourceUtils.getString(StringRes.label_draw).equals(ptResult)) {
                        drawButton.setSelected(true);
                    } else if (ResourceUtils.getString(StringRes.label_lose).equals(ptResult)) {
                        loseButton.setSelected(true);
                    }
                }
                if (validBothPtResult) {
                    if (ResourceUtils.getString(StringRes.label_win).equals(bothPtResult)) {
                        winButton.setSelected(true);
                    } else if (ResourceUtils.getString(StringRes.label_draw).equals(bothPtResult)) {
                        drawButton.setSelected(true);
                    } else if (ResourceUtils.getString(StringRes.label_lose).equals(bothPtResult)) {
                        loseButton.setSelected(true);
                    }
                }
                return;
            }
            //这里只取bothPtResult
            if (TextUtils.isEmpty(bothPtResult)) {
                return;
            }
            if (ResourceUtils.getString(StringRes.label_win).equals(bothPtResult)) {
                winButton.setSelected(true);
            } else if (ResourceUtils.getString(StringRes.label_lose).equals(bothPtResult)) {
                loseButton.setSelected(true);
            }
            drawButton.setBackgroundResource(DrawableRes.bg_odds_disabled);
            drawButton.setTextColor(0XFF999999);
            return;
        }

        String ptResult = authorOds.getPtResult();
        String bothPtResult = authorOds.getBothPtResult();
        if (isDG || isHT) {

            // A hit is true when the settled result equals either pick. For example, result win
            // with ptResult draw and bothPtResult win counts as a hit.
            boolean matched = prophecyResult_result.equals(ptResult) || prophecyResult_result.equals(bothPtResult);
            String ods = authorOds.getOds();
            String bothOds = authorOds.getBothOds();
            boolean sizeOdsOK = !TextUtils.isEmpty(ods);
            boolean bothOdsOK = !TextUtils.isEmpty(bothOds);
            boolean isWinSelected = ResourceUtils.getString(StringRes.label_win).equals(prophecyResult_result);
            // Unlike the picks-only branch above, selection here depends on the ods and bothOds
            // strings being non-empty, not on the pick strings themselves.
            if (sizeOdsOK) {
                if (ResourceUtils.getString(StringRes.label_win).equals(ptResult)) {
                    winButton.setSelected(true);
                } else if (ResourceUtils.getString(StringRes.label_draw).equals(ptResult)) {
                    drawButton.setSelected(true);
                } else if (ResourceUtils.getString(StringRes.label_lose).equals(ptResult)) {
                    loseButton.setSelected(true);
                }
            }
            if (bothOdsOK) {
                if (ResourceUtils.getString(StringRes.label_win).equals(bothPtResult)) {
                    winButton.setSelected(true);
                } else if (ResourceUtils.getString(StringRes.label_draw).equals(bothPtResult)) {
                    drawButton.setSelected(true);
                } else if (ResourceUtils.getString(StringRes.label_lose).equals(bothPtResult)) {
                    loseButton.setSelected(true);
                }
            }
            // Only the button whose label equals the settled result gets the hit or miss
            // background. A result that matches none of the three labels leaves all backgrounds
            // transparent.
            if (matched) {
                if (isWinSelected) {
                    winBackground.setBackgroundResource(DrawableRes.bg_odds_hit);
                } else if (ResourceUtils.getString(StringRes.label_draw).equals(prophecyResult_result)) {
                    drawBackground.setBackgroundResource(DrawableRes.bg_odds_hit);
                } else if (ResourceUtils.getString(StringRes.label_lose).equals(prophecyResult_result)) {
                    loseBackground.setBackgroundResource(DrawableRes.bg_odds_hit);
                } else {
                    //都不是直接退出
                    return;
                }
            } else {
                if (isWinSelected) {
                    winBackground.setBackgroundResource(DrawableRes.bg_odds_miss);
                } else if (ResourceUtils.getString(StringRes.label_draw).equals(prophecyResult_result)) {
                    drawBackground.setBackgroundResource(DrawableRes.bg_odds_miss);
                } else if (ResourceUtils.getString(StringRes.label_lose).equals(prophecyResult_result)) {
                    loseBackground.setBackgroundResource(DrawableRes.bg_odds_miss);
                } else {
                    //都不是直接退出
                    return;
                }
            }
            return;
        }
        //这里只取ptResult,bothPtResult未取
        if (ResourceUtils.getString(StringRes.label_win).equals(ptResult)) {
            winButton.setSelected(true);
        } else if (ResourceUtils.getString(StringRes.label_lose).equals(ptResult)) {
            loseButton.setSelected(true);
        }
        if ("1".equals(prophecyResult) || "2".equals(prophecyResult)) {
            //1 | 2
            if (ResourceUtils.getString(StringRes.label_win).equals(prophecyResult_result)) {
                winBackground.setBackgroundResource(DrawableRes.bg_odds_hit);
            } else if (ResourceUtils.getString(StringRes.label_lose).equals(prophecyResult_result)) {
                loseBackground.setBackgroundResource(DrawableRes.bg_odds_hit);
            }
        } else if ("3".equals(prophecyResult) || "4".equals(prophecyResult)) {
            //3 | 4
            if (ResourceUtils.getString(StringRes.label_win).equals(prophecyResult_result)) {
                winBackground.setBackgroundResource(DrawableRes.bg_odds_miss);
            } else if (ResourceUtils.getString(StringRes.label_lose).equals(prophecyResult_result)) {
                loseBackground.setBackgroundResource(DrawableRes.bg_odds_miss);
            }
        }
        // Draw is not offered for these play types, so it is greyed whatever the outcome.
        drawButton.setBackgroundResource(DrawableRes.bg_odds_disabled);
        drawButton.setTextColor(0XFF999999);
    }

    /**
     * A null match is ignored, leaving the views and the stored match unchanged. The title joins
     * round, league name and kick-off time with " | " and skips empty parts, so a missing round
     * gives just league and time. showPrediction reaches bindOdds as showPT.
     */
    public void bind(MaterialDetailMatch match, String authorId, boolean showPrediction) {
        if (match != null) {
            this.match = match;
            SpannableStringBuilder builder = new SpannableStringBuilder();
            String jcRound = match.getJcRound();
            if (!TextUtils.isEmpty(jcRound)) {
                builder.append(jcRound);
            }
            String leagueName = match.getLeagueName();
            if (!TextUtils.isEmpty(leagueName)) {
                if (!TextUtils.isEmpty(builder)) builder.append(" | ");
                builder.append(leagueName);
            }
            // The match time string is parsed to a long before it is formatted with the MM-dd
            // HH:mm pattern.
            String time = DateFormatter.format(NumberUtils.toLong(match.getMatchTime()), "MM-dd HH:mm");
            if (!TextUtils.isEmpty(time)) {
                if (!TextUtils.isEmpty(builder)) builder.append(" | ");
                builder.append(time);
            }
            titleView.setText(builder);
            ImageLoader.load(getContext(), match.getHostTeamLogo(), hostLogo);
            ImageLoader.load(getContext(), match.getGuestTeamLogo(), guestLogo);
            hostName.setText(match.getHostTeamName());
            guestName.setText(match.getGuestTeamName());

            String status = match.getMatchStatus();
            // A score appears only for status "2" or "3", and only when at least one side's score
            // is non-empty. Host comes first; for example, host "2" and guest "1" show "2-1".
            if ("2".equals(status) || "3".equals(status)) {
                String guest = match.getGuestTeamScore();
                String host = match.getHostTeamScore();
                if (!TextUtils.isEmpty(guest) || !TextUtils.isEmpty(host)) {
                    // INVISIBLE keeps the slot's size, so swapping the VS image and the score does
                    // not shift the team columns.
                    vsImage.setVisibility(View.INVISIBLE);
                    scoreText.setVisibility(View.VISIBLE);
                    String score = NumberUtils.toInt(host) + "-" + NumberUtils.toInt(guest);
                    scoreText.setText(score);
                } else {
                    vsImage.setVisibility(View.VISIBLE);
                    scoreText.setVisibility(View.INVISIBLE);
                }
            } else {
                vsImage.setVisibility(View.VISIBLE);
                scoreText.setVisibility(View.INVISIBLE);
            }

            // The default color is set first because a reused view may still carry the highlight
            // color from an earlier in-progress match.
            statusText.setTextColor(0XFFCCCCCC);
            String matchStatusDesc = match.getMatchStatusDesc();
            // A non-empty status description takes priority over the status code and is
            // highlighted only when it equals the status_in_progress label. Without one, codes "1"
            // to "5" map to fixed labels, and any other code leaves statusText's text unchanged.
            if (!TextUtils.isEmpty(matchStatusDesc)) {
                statusText.setText(matchStatusDesc);
                if (ResourceUtils.getString(StringRes.status_in_progress).equals(matchStatusDesc)) {
                    statusText.setTextColor(0XFF67B6FF);
                }
            } else {
                if ("1".equals(status)) {
                    statusText.setText(ResourceUtils.getString(StringRes.status_not_started));
                } else if ("2".equals(status)) {
                    statusText.setText(ResourceUtils.getString(StringRes.status_in_progress));
                    statusText.setTextColor(0XFF67B6FF);
                } else if ("3".equals(status)) {
                    statusText.setText(ResourceUtils.getString(StringRes.status_finished));
                } else if ("4".equals(status)) {
                    statusText.setText(ResourceUtils.getString(StringRes.status_postponed));
                } else if ("5".equals(status)) {
                    statusText.setText(ResourceUtils.getString(StringRes.status_cancelled));
                }
            }
            //赔率
            MaterialDetailOdd matchOds = match.getMatchOds();
            // bindOdds runs last because it reads the match field assigned at the top of this
            // method.
            bindOdds(authorId, showPrediction, matchOds);
        }
    }
}
