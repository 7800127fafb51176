/*
 * Basketball score area that adds odds on top of the base row, using
 * layout_score_basket_not_start. bindExtra hands off to bindOdds. Behind three switches, bindOdds
 * uses pickOdds to take entries from the item's odds bean. For status 1 with style 2 it fills the
 * spread and over/under text. In the other cases that reach the end of the method, it writes one
 * handicap value to a host or guest corner view. Those two corner views are coloured through a
 * ColorPushHelper: getChangeColors compares the values, saveOdds then stores them, and a detach
 * listener calls clear on the helper for both views.
 */
package com.lorleno.sports.qmty.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.data.match.MatchOdsBean;
import com.lorleno.sports.baselib.data.match.MatchOdsItemBean;
import com.lorleno.sports.baselib.data.match.MatchScheduleListItemBean;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.utils.StringUtils;

import features.CodeConstants;
import features.FeatureSwitch;

import odds.ColorPushHelper;

import features.BasketFeatureFlags;

import core.TextFormat;

import logging.Logger;

import res.ColorRes;
import res.IdRes2;
import res.LayoutRes;

/**
 * 篮球赛程比分区域实现：让分、大小分赔率展示
 */
public class ScoreBasketNotStartView extends ScoreBasketHostStartView {

    /**
     * Holds the listener from the latest bind so the next bind can remove it before adding its
     * own. It is null until the first bind.
     */
    private View.OnAttachStateChangeListener detachListener;

    public ScoreBasketNotStartView(Context context) {
        super(context);
    }

    public ScoreBasketNotStartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScoreBasketNotStartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Code 1 maps to _121 with fallback _1, code 2 to _128 with fallback _2, and code 3 to _122
     * with fallback _3. Status 2 returns the first entry only, and every other status falls back
     * when it is null. For example, code 3 with status 1 and a null _122 returns _3. A null bean
     * or any other code returns null.
     */
    private MatchOdsItemBean pickOdds(MatchOdsBean ods, int code, int status) {
        if (ods == null) return null;
        if (code == 1) {
            if (status == 2) {
                return ods.get_121();
            } else if (status == 1) {
                return ods.get_121() != null ? ods.get_121() : ods.get_1();
            } else {
                return ods.get_121() != null ? ods.get_121() : ods.get_1();
            }
        } else if (code == 2) {
            if (status == 2) {
                return ods.get_128();
            } else if (status == 1) {
                return ods.get_128() != null ? ods.get_128() : ods.get_2();
            } else {
                return ods.get_128() != null ? ods.get_128() : ods.get_2();
            }
        } else if (code == 3) {
            if (status == 2) {
                return ods.get_122();
            } else if (status == 1) {
                return ods.get_122() != null ? ods.get_122() : ods.get_3();
            } else {
                return ods.get_122() != null ? ods.get_122() : ods.get_3();
            }
        }
        return null;
    }

    private void bindOdds(final MatchScheduleListItemBean scheduleItem, final int style, ColorPushHelper mColorPushHelper) {
        // If any of the three gates fails, the method returns before touching a view, so the views
        // keep their current content.
        if (!FeatureSwitch.isFeatureOn(CodeConstants.code348())) {
            return;
        }
        if (scheduleItem == null) {
            return;
        }
        if (!BasketFeatureFlags.isOddsEnabled()) {
            return;
        }

        // A missing helper is replaced by one made for this bind. That same instance is captured
        // by the detach listener and used for the colours and saving below.
        final ColorPushHelper finalColorPushHelper = mColorPushHelper == null ? new ColorPushHelper() : mColorPushHelper;
        TextView tvBigScore = findViewById(IdRes2.tv_big_score);
        TextView tvSmallScore = findViewById(IdRes2.tv_small_score);
        TextView tvBigOdds = findViewById(IdRes2.tv_big_odds);
        TextView tvSmallOdds = findViewById(IdRes2.tv_small_odds);
        TextView tvSpreadLeft = findViewById(IdRes2.tv_spread_left);
        TextView tvSpreadRight = findViewById(IdRes2.tv_spread_right);
        TextView tvHostOdds = findViewById(IdRes2.tv_host_odds);
        TextView tvGuestOdds = findViewById(IdRes2.tv_guest_odds);
        final TextView tvScoreHostRT = (TextView) findViewById(IdRes2.tv_score_host_rt);
        final TextView tvScoreGuestRT = (TextView) findViewById(IdRes2.tv_score_guest_rt);

        // A rebound row drops the listener of its last bind, so only the current helper and views are
        // kept.
        this.removeOnAttachStateChangeListener(detachListener);
        this.addOnAttachStateChangeListener(detachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                Logger.log("0xmatchhPush", "onViewAttachedToWindow");
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                Logger.log("0xmatchhPush", "onViewDetachedFromWindow");
                if (finalColorPushHelper != null) {
                    finalColorPushHelper.clear(tvScoreHostRT);
                    finalColorPushHelper.clear(tvScoreGuestRT);
                }
            }
        });

        // Style 2 blanks all eight odds views first, so a bind that writes none of them leaves
        // them empty.
        if (style == 2) {
            tvBigScore.setText("");
            tvSmallScore.setText("");
            tvBigOdds.setText("");
            tvSmallOdds.setText("");

            tvSpreadLeft.setText("");
            tvSpreadRight.setText("");
            tvHostOdds.setText("");
            tvGuestOdds.setText("");
        }
        int status = scheduleItem.getStatus();
        // The code-1 entry drives the rest. When it is null, both sides stay empty and the corner
        // views are written with empty text.
        MatchOdsItemBean ods1 = pickOdds(scheduleItem.getOds(), 1, status);
        String leftScore = "";
        String rightScore = "";
        if (ods1 != null) {
            // Only an active value of exactly "0" shows "封" on both sides. Any other value, null
            // included, takes the open branch.
            if (!"0".equals(ods1.getActive())) {
                // For statuses 2, 3 and 4 with style 1, TextFormat.isHostSide picks which side
                // gets the value and the other side stays "". Status 2 uses getOvalue, while 3 and
                // 4 use the ovalue0Slash field.
                if ((status == 2 || status == 3 || status == 4) && style == 1) {
                    if (TextFormat.isHostSide(ods1.getOvalue())) {
                        leftScore = status == 2 ? ods1.getOvalue() : ods1.ovalue0Slash;
                    } else {
                        rightScore = status == 2 ? ods1.getOvalue() : ods1.ovalue0Slash;
                    }

                } else {
                    // Only status 1 with style 2 fills the spread and over/under views. This
                    // branch then returns before the score views, colour computation and
                    // saveOdds are reached.
                    if (status == 1 && style == 2) {
                        if (TextFormat.isHostSide(ods1.getOvalue())) {
                            tvSpreadLeft.setText(TextFormat.format(ods1.getOvalue()));
                            tvSpreadRight.setText("");
                        } else {
                            tvSpreadLeft.setText("");
                            tvSpreadRight.setText(TextFormat.format(ods1.getOvalue()));
                        }
                        tvHostOdds.setText(ods1.getValueForType1());
                        tvGuestOdds.setText(ods1.getValueForType2());

                        // The over/under line uses the code-3 entry, and both labels carry the
                        // same value. For example, "210.5" gives "大210.5" and "小210.5".
                        MatchOdsItemBean bigSmallBean = pickOdds(scheduleItem.getOds(), 3, status);
                        if (bigSmallBean != null) {
                            tvBigScore.setText("大" + bigSmallBean.getOvalue());
                            tvSmallScore.setText("小" + bigSmallBean.getOvalue());
                            tvBigOdds.setText(bigSmallBean.getValueForType1());
                            tvSmallOdds.setText(bigSmallBean.getValueForType2());
                        }
                    }
                    // Other combinations that reach here, such as status 2 with style 2 or status
                    // 0 with style 1, write nothing and also return.
                    return;
                }
            } else {
                leftScore = "封";
                rightScore = "封";
            }
        }
        // The corner score views may be absent from the layout, in which case colouring and saving
        // are skipped.
        if (tvScoreHostRT == null || tvScoreGuestRT == null) {
            return;
        }
        // A side showing "封" gets black as its base colour. Any other side, an empty one included,
        // gets color_fe9100.
        tvScoreHostRT.setTextColor(ResourceUtils.getColor("封".equals(leftScore) ? ColorRes.black : ColorRes.color_fe9100));
        tvScoreGuestRT.setTextColor(ResourceUtils.getColor("封".equals(rightScore) ? ColorRes.black : ColorRes.color_fe9100));

        tvScoreHostRT.setText(TextFormat.format(leftScore));
        tvScoreGuestRT.setText(TextFormat.format(rightScore));

        //比分动画
        final int[] colors = finalColorPushHelper.getChangeColors(scheduleItem.getMatchId(), 1,
                leftScore, "0", rightScore);
        // Index 0 goes with leftScore and index 2 with rightScore, matching their positions in the
        // getChangeColors arguments. Index 1, tied to the fixed "0", is only logged.
        finalColorPushHelper.applyColor(tvScoreHostRT, colors[0]);
        finalColorPushHelper.applyColor(tvScoreGuestRT, colors[2]);
        Logger.log("0xmatchhPush", "/gName=" + StringUtils.safeString(scheduleItem.getGuestTeamName()) +
                "/hName=" + StringUtils.safeString(scheduleItem.getHostTeamName()) +
                "/color1=" + colors[0] + "/color2=" + colors[1] + "/color3=" + colors[2]
        );

        // Keep this after getChangeColors, with the same matchId, type 1 and score arguments passed
        // to both calls.
        finalColorPushHelper.saveOdds(scheduleItem.getMatchId(), 1, leftScore, "0", rightScore);
    }

    @Override
    int getLayoutRes() {
        return LayoutRes.layout_score_basket_not_start;
    }

    /**
     * Only the item, style and helper are used, and the holder and scheduleType are not passed on.
     */
    @Override
    protected void bindExtra(MatchScheduleListItemBean scheduleItem, BaseViewHolder helper, int scheduleType, int style, ColorPushHelper mColorPushHelper) {
        bindOdds(scheduleItem, style, mColorPushHelper);
    }
}
