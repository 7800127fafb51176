/*
 * Binds a hot-match score row: league, teams, ranks, focus button, event axis, cards, scores,
 * status clock, leader markers, tags, hot counter and odds. convert fills every view in a single
 * pass, and each branch resets the views it does not use so that recycled rows carry no stale
 * state. bindOdds chooses an odds item through selectOdds from the user's odds type and the match
 * status. The provider's single oddsRenderer compares the shown values with the ones it saved
 * earlier to color changes, then saves the new ones. The listener that clears odds colors on
 * detach is kept in the item view's tag, so rebinding replaces it instead of stacking another.
 */
package com.lorleno.sports.qmty.ui.hotmatch;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import formatter.TeamNameFormatter;
import shape.ShapeBuilder;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.data.match.ConstantStatusCode;
import com.lorleno.sports.baselib.data.match.MatchOdsBean;
import com.lorleno.sports.baselib.data.match.MatchOdsItemBean;
import com.lorleno.sports.baselib.data.match.MatchScheduleListItemBean;
import com.lorleno.sports.baselib.utils.DisplayUtils;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.DateUtils3;
import com.lorleno.sports.baselib.widget.FlickerClock;
import com.lorleno.sports.common.widget.shinebutton.ShineButton;
import com.lorleno.sports.qmty.data.HotMatchScoreBean;
import com.lorleno.sports.qmty.ui.match.widget.ScoreListEventLayout;

import app.core.prefs.ImageLoader;
import app.core.prefs.MmkvUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import livescore.MatchEventManager;

import ie.MatchItemHelper;
import odds.ColorPushHelper;
import features.BasketFeatureFlags;
import settings.AppHolder;
import settings.ScoreNotifier;
import logging.Logger;
import skin.ResourceUtils;
import res.ColorRes;
import res.DimenRes;
import res.IdRes2;
import res.LayoutRes;

public class HotMatchScoreProvider extends HotMatchProvider {
    /**
     * Shared by every instance; formats the match time as hours and minutes in the device locale.
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private Paint paint;
    /**
     * One renderer serves every row this provider binds. It keeps earlier odds keyed by match id
     * and odds type, which is how it can tell that a value changed.
     */
    private ColorPushHelper oddsRenderer;

    public HotMatchScoreProvider(Context context) {
        super(context);
        paint = new Paint();
        paint.setTextSize(DisplayUtils.getDimension(DimenRes.sp_14));
        this.oddsRenderer = new ColorPushHelper();
    }

    /**
     * 根据玩法选择相应的赔率数据
     */
    private MatchOdsItemBean selectOdds(MatchOdsBean bean, int playType, int status) {
        if (bean == null) {
            return null;
        }
        if (playType == 1) {
            if (status == 2) {
                return bean.get_121();
            }
            return bean.get_121() != null ? bean.get_121() : bean.get_1();
        }
        if (playType == 2) {
            if (status == 2) {
                return bean.get_128();
            }
            return bean.get_128() != null ? bean.get_128() : bean.get_2();
        }
        if (playType == 3) {
            if (status == 2) {
                return bean.get_122();
            }
            return bean.get_122() != null ? bean.get_122() : bean.get_3();
        }
        return null;
    }

    /**
     * Above 9999 the text becomes 9999+ in a fixed red, the static icon is hidden and the Lottie
     * icon plays, e.g. 10500 shows 9999+. Otherwise the number is shown in the skin color with the
     * static icon visible and the Lottie view hidden.
     */
    private void bindHotValue(BaseViewHolder helper, int hotValue) {
        TextView hotText = (TextView) helper.getView(IdRes2.mv5);
        ImageView hotImg = (ImageView) helper.getView(IdRes2.mv7);
        LottieAnimationView invariableLottieIcon = (LottieAnimationView) helper.getView(IdRes2.mvs);
        if (hotValue > 9999) {
            hotText.setText("9999+");
            hotText.setTextColor(Color.parseColor("#f26161"));
            hotImg.setVisibility(View.GONE);

            invariableLottieIcon.setVisibility(View.VISIBLE);
            invariableLottieIcon.playAnimation();
        } else {
            hotText.setText("" + hotValue);
            hotText.setTextColor(ResourceUtils.getColor(context, ColorRes.skin_9BA7BD_66ffffff));
            hotText.setVisibility(View.VISIBLE);
            hotImg.setVisibility(View.VISIBLE);

            invariableLottieIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 格式化比分，为空或 -1 时返回空串
     */
    private String formatRank(Integer rank) {
        // Both null and -1 give an empty string; any other value gives its decimal text, e.g. 3
        // gives "3".
        return rank == null || rank.intValue() == -1 ? "" : String.valueOf(rank);
    }

    /**
     * 设置球队名称，名称超过6个字符时显示标识
     *
     * @param teamName  球队名称
     * @param teamNameV 球队名称View
     * @param animImg   名称过长时显示的标识
     * @param hasRank   有没有排名
     */
    private void bindTeamName(String teamName, TextView teamNameV, ImageView animImg, boolean hasRank) {
        // The marker is shown when the name is longer than six characters: a seven-character name
        // shows it, a six-character or empty one does not. INVISIBLE keeps the marker's space, so
        // the layout does not shift between rows. If anything throws, the name text is set again
        // and the marker is left as it was.
        try {
            teamNameV.setText(teamName);
            //显示动画标识
            if (!TextUtils.isEmpty(teamName) && teamName.length() > 6) {
                animImg.setVisibility(View.VISIBLE);
            } else {
                animImg.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            teamNameV.setText(teamName);
        }
    }

    /**
     * 返回该条目的类型与布局
     */
    public List<HotMatchItemType> getItemTypes() {
        // Registers one view type, 1, with its layout. A new list is built on each call.
        List<HotMatchItemType> mlist = new ArrayList<>();
        mlist.add(new HotMatchItemType(1, LayoutRes.r31));
        return mlist;
    }

    public void convert(BaseViewHolder helper, HotMatchScoreBean item, final int position) {
        // An item without a match returns before any view is touched, so that row keeps whatever
        // it showed before.
        final MatchScheduleListItemBean matchBean = item.getMatch();
        if (matchBean == null) return;
        //联赛
        TextView league = (TextView) helper.getView(IdRes2.rrh);
        TextView time = (TextView) helper.getView(IdRes2.rxq);
        TextView status = (TextView) helper.getView(IdRes2.bnb);
        ShineButton focusButton = helper.getView(IdRes2.mv0);

        ImageView guestTeamLogo = helper.getView(IdRes2.bn1);
        ImageView hostTeamLogo = helper.getView(IdRes2.bn9);

        TextView guestTeamName = helper.getView(IdRes2.bqn);
        TextView hostTeamName = helper.getView(IdRes2.bn2);

        ImageView guestAnimImg = helper.getView(IdRes2.bqq);
        ImageView guestWinningImg = helper.getView(IdRes2.bqo);
        ImageView hostAnimImg = helper.getView(IdRes2.bqv);
        ImageView hostWinningImg = helper.getView(IdRes2.bql);
        TextView guestRank = helper.getView(IdRes2.bqz);
        TextView hostRank = helper.getView(IdRes2.bqu);
        TextView guestScore = helper.getView(IdRes2.bq3);
        TextView hostScore = helper.getView(IdRes2.bqg);
        ImageView beijingFlag = helper.getView(IdRes2.bq5);
        league.setText(TeamNameFormatter.format(AppHolder.Companion.getLanguage(),
                matchBean.leagueName, matchBean.tcLeagueName, matchBean.enLeagueName, 0, 0));
        league.setTextColor(ShapeBuilder.parseColor(matchBean.getLeagueColor(),
                ResourceUtils.getColor(context, ColorRes.skin_505B71_CCFFFFFF)));

        ImageLoader.load(context, matchBean.guestTeamLogo, guestTeamLogo);
        ImageLoader.load(context, matchBean.hostTeamLogo, hostTeamLogo);

        time.setText(DateUtils3.formatTime(matchBean.matchTime, timeFormat));
        boolean isHavaGuestRank = false;
        //客队排名
        if (!TextUtils.isEmpty(matchBean.guestTeamRank)) {
            isHavaGuestRank = true;
            guestRank.setText("[" + matchBean.guestTeamRank + "]");
        } else {
            guestRank.setText("");
        }

        boolean isHavaHostRank = false;
        //主队排名
        if (!TextUtils.isEmpty(matchBean.hostTeamRank)) {
            isHavaHostRank = true;
            hostRank.setText("[" + matchBean.hostTeamRank + "]");
        } else {
            hostRank.setText("");
        }

        //主客队标识
        bindTeamName(TeamNameFormatter.format(AppHolder.Companion.getLanguage(),
                        matchBean.hostTeamName, matchBean.tcHostTeamName, matchBean.enHostTeamName, 1, 0),
                hostTeamName, hostAnimImg, isHavaHostRank);
        bindTeamName(TeamNameFormatter.format(AppHolder.Companion.getLanguage(),
                        matchBean.guestTeamName, matchBean.tcGuestTeamName, matchBean.enGuestTeamName, 1, 0),
                guestTeamName, guestAnimImg, isHavaGuestRank);

        //关注
        focusButton.setChecked(matchBean.focus == 1);

        // The focus button is visible and registered for the adapter's child-click only at status
        // 1. At other statuses it is made invisible and its click listener is cleared, so a
        // recycled row cannot be tapped.
        if (matchBean.getStatus() == 1) {
            focusButton.setVisibility(View.VISIBLE);
            helper.addOnClickListener(IdRes2.mv0);
        } else {
            focusButton.setVisibility(View.INVISIBLE);
            helper.setOnClickListener(IdRes2.mv0, null);
        }

        ScoreListEventLayout axisView = helper.getView(IdRes2.bq0);
        if (axisView != null) {
            // The f_Axis preference defaults to true when it has never been stored.
            boolean isOpenAxis = MmkvUtils.getBoolean("f_Axis", true);
            //加载赛事进度功能
            if (matchBean.isPlaying() && matchBean.focus == 1 && isOpenAxis) {
                // The fetched event data is written back onto matchBean before the axis is bound.
                // The axis is shown only for a playing, focused match while the preference is on,
                // and is hidden in every other case.
                matchBean.matchEventBean =
                        MatchEventManager.getInstance().getMatchEvent(matchBean.matchId);
                axisView.setVisibility(View.VISIBLE);
                axisView.bindEvents(matchBean.hostTeamLogo,
                        matchBean.guestTeamLogo, matchBean.matchId,
                        matchBean.timePlayed, matchBean.matchEventBean);
            } else {
                axisView.setVisibility(View.GONE);
            }
        }
        //中立图标
        MatchItemHelper.bindNeutralIcon(matchBean, beijingFlag, context);
        //红黄牌数
        if (matchBean.penalty != null) {
            // 红牌 主队
            MatchItemHelper.bindRedCard(helper, IdRes2.bqs,
                    matchBean.penalty.getHostRed(), matchBean);
            // 黄牌 主队
            MatchItemHelper.bindCardCount(helper, IdRes2.bqp,
                    matchBean.penalty.getHostYellow());
            // 红牌 客队
            MatchItemHelper.bindRedCard(helper, IdRes2.bq6,
                    matchBean.penalty.getGuestRed(), matchBean);
            // 黄牌 客队
            MatchItemHelper.bindCardCount(helper, IdRes2.bqa,
                    matchBean.penalty.getGuestYellow());
        } else {
            // With no penalty data, all four card slots are set to a count of zero, including the
            // two red-card slots, which otherwise go through bindRedCard.
            MatchItemHelper.bindCardCount(helper, IdRes2.bqs, 0);
            MatchItemHelper.bindCardCount(helper, IdRes2.bqp, 0);
            MatchItemHelper.bindCardCount(helper, IdRes2.bq6, 0);
            MatchItemHelper.bindCardCount(helper, IdRes2.bqa, 0);
        }

        //icon标识
        MatchItemHelper.bindJcRound(helper, IdRes2.ma4, matchBean.getJcRound());
        MatchItemHelper.bindTipsIcon(helper, IdRes2.jp, matchBean.getHasTips());
        MatchItemHelper.bindHotIcon(helper, IdRes2.bnc, matchBean.getHasHot());

        //主客队比分加载
        int matchStatus = matchBean.status;
        int statusCode = matchBean.statusCode;
        // Status 4, or status codes 41 and 42, switch to the branch that shows 0:0 in place of the
        // computed scores.
        boolean assignGoal = statusCode == 41 || statusCode == 42;
        boolean isCorrectcancelGoalState = matchStatus == 4 || assignGoal;
        if (!isCorrectcancelGoalState) {
            // At status 1 or 4 both scores show "-" in the skin color in either branch. At other
            // statuses the first branch shows the team scores through formatRank, so a null or -1
            // score shows as empty text, and both branches use the red score color.
            if (matchBean.getStatus() == 1 || matchBean.getStatus() == 4) {
                hostScore.setText("-");
                guestScore.setText("-");
                hostScore.setTextColor(ResourceUtils.getColor(context, ColorRes.skin_9BA7BD_66ffffff));
                guestScore.setTextColor(ResourceUtils.getColor(context, ColorRes.skin_9BA7BD_66ffffff));
            } else {
                hostScore.setText(formatRank(MatchItemHelper.getTeamScore(true, matchBean)));
                guestScore.setText(formatRank(MatchItemHelper.getTeamScore(false, matchBean)));
                hostScore.setTextColor(ContextCompat.getColor(context, ColorRes.color_f26161));
                guestScore.setTextColor(ContextCompat.getColor(context, ColorRes.color_f26161));
            }
        } else {
            if (matchBean.getStatus() == 1 || matchBean.getStatus() == 4) {
                hostScore.setText("-");
                guestScore.setText("-");
                hostScore.setTextColor(ResourceUtils.getColor(context, ColorRes.skin_9BA7BD_66ffffff));
                guestScore.setTextColor(ResourceUtils.getColor(context, ColorRes.skin_9BA7BD_66ffffff));
            } else {
                hostScore.setText("0");
                guestScore.setText("0");
                hostScore.setTextColor(ContextCompat.getColor(context, ColorRes.color_f26161));
                guestScore.setTextColor(ContextCompat.getColor(context, ColorRes.color_f26161));
            }
        }
        //状态
        status.setText(ConstantStatusCode.getSCString(matchBean.matchTime, matchBean.status, matchBean.statusCode, (int) matchBean.timePlayed, 1));
        // At status 2 the status text uses a fixed color constant; every other status uses the
        // skin color.
        status.setTextColor(matchBean.status == 2 ? -892575 : ResourceUtils.getColor(context, ColorRes.skin_9BA7BD_66ffffff));
        if (matchBean.status == 2) {
            //进行中时分系统之间闪动
            boolean showClock = MatchItemHelper.isFlickerVisible(matchBean.statusLable);
            helper.setGone(IdRes2.m41, showClock);
            FlickerClock clock = helper.getView(IdRes2.m41);
            clock.setFlickering(showClock);
            // Score push highlighting is triggered only while the status is 2 and the bean is
            // flagged for it.
            if (matchBean.isScorePush) {
                MatchItemHelper.showScorePush(hostScore, guestScore, matchBean);
            }
        } else {
            // At other statuses the clock is hidden and stopped, so a recycled row that was at
            // status 2 does not keep flickering.
            helper.setGone(IdRes2.m41, false);
            FlickerClock clock = helper.getView(IdRes2.m41);
            clock.setFlickering(false);
        }

        //领先图标
        guestWinningImg.setVisibility(View.INVISIBLE);
        hostWinningImg.setVisibility(View.INVISIBLE);

        //比分相同时按当前节比分显示领先方
        if (matchBean.hostTeamScore == matchBean.guestTeamScore) {
            if (matchBean.period != null && matchBean.period.getCurrent() != null) {
                if (matchBean.period.getCurrent().getTeam1() > matchBean.period.getCurrent().getTeam2()) {
                    hostWinningImg.setVisibility(View.VISIBLE);
                    guestWinningImg.setVisibility(View.INVISIBLE);
                } else if (matchBean.period.getCurrent().getTeam1() < matchBean.period.getCurrent().getTeam2()) {
                    hostWinningImg.setVisibility(View.INVISIBLE);
                    guestWinningImg.setVisibility(View.VISIBLE);
                }
            }
        }
        //公共标签处理
        MatchItemHelper.bindCommonTags(matchBean, helper, context);
        // 比赛标签渲染
        MatchItemHelper.bindMatchLabels(helper.getView(IdRes2.mra), matchBean, 1);
        //绑定热点数据
        bindHotValue(helper, matchBean.getHotValue());
        //加载赔率信息
        if (matchBean.adO != null) {
            bindOdds(helper, matchBean, position);
        } else {
            helper.setVisible(IdRes2.bqj, false);
        }
        // Registers the view for the adapter's child-click on every bind, whatever the status.
        helper.addOnClickListener(IdRes2.bqy);
    }

    /**
     * 赔率渲染
     */
    public void bindOdds(BaseViewHolder helper, MatchScheduleListItemBean item, final int position) {
        // Does nothing when the holder or item is null. It binds only finished, playing or waiting
        // matches; for any other match the odds views keep their previous state.
        if (helper != null && item != null) {
            //具体赔率玩法类型
            int oddsType = NumberUtils.parseInt(ScoreNotifier.Companion.getOddsType(), 1);
            if (item.isFinished() || item.isPlaying() || item.isWaiting()) {
                //加载赔率信息
                ViewGroup oddsLayout = helper.getView(IdRes2.bqj);
                oddsLayout.setVisibility(View.VISIBLE);
                final TextView p1 = helper.getView(IdRes2.bqr);
                final TextView p2 = helper.getView(IdRes2.bq4);
                final TextView p3 = helper.getView(IdRes2.bqt);

                // The previous detach listener is looked up under the same tag key and removed, so
                // each item view holds at most one listener from this method.
                Object oldListener = helper.itemView.getTag(IdRes2.bqj);
                if (oldListener instanceof View.OnAttachStateChangeListener) {
                    helper.itemView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) oldListener);
                }
                View.OnAttachStateChangeListener detachListener = new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {

                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        // When the row leaves the window, the renderer clears the three odds
                        // views, which the listener captured at bind time.
                        if (oddsRenderer != null) {
                            oddsRenderer.clear(p1);
                            oddsRenderer.clear(p2);
                            oddsRenderer.clear(p3);
                            Logger.debug("0xdetach", "positon=" + position);
                        }
                    }
                };
                helper.itemView.addOnAttachStateChangeListener(detachListener);
                helper.itemView.setTag(IdRes2.bqj, detachListener);
                // This overrides the VISIBLE set above: when the feature flag hides odds, the
                // layout becomes INVISIBLE and keeps its space.
                oddsLayout.setVisibility(BasketFeatureFlags.isOddsVisible() ? View.VISIBLE : View.INVISIBLE);

                int status = item.getStatus();
                MatchOdsItemBean odsItemBean = selectOdds(item.getOds(), oddsType, status);
                String v1 = "";//初始化赔率值展示
                String v2 = "";
                String v3 = "";
                if (odsItemBean != null) {
                    // An active value of "0" shows only the middle cell, as the closed marker; the
                    // side cells stay empty.
                    if ("0".equals(odsItemBean.getActive())) {
                        v2 = "封";//封盘
                    } else {
                        // Statuses 1 and 2 use the current values and statuses 3 and 4 use the
                        // value0 variants. Odds type 2 fills the two side cells and the other
                        // types fill the middle cell. Any other status leaves all three empty.
                        if (status == 1 || status == 2) {
                            if (oddsType == 2) {
                                v1 = odsItemBean.getValueForType2();
                                v3 = odsItemBean.getValueForType1();
                            } else {
                                v2 = odsItemBean.getOvalue();
                            }
                        } else if (status == 3 || status == 4) {
                            if (oddsType == 2) {
                                v1 = odsItemBean.getValue0ForType2();
                                v3 = odsItemBean.getValue0ForType1();
                            } else {
                                v2 = odsItemBean.getOvalue0();
                            }
                        }
                    }
                } else {
                    // When no odds item was chosen, the middle cell shows the search odds turned
                    // into text. A null value becomes the string "null".
                    v2 = item.getSearchOds() + "";//无赔率项时显示搜索赔率
                }
                // A value whose text is "null" is not written, so that cell keeps the text it
                // already had.
                if (!v1.equals("null")) {
                    p1.setText(v1);
                }
                if (!v2.equals("null")) {
                    p2.setText(v2);
                }
                if (!v3.equals("null")) {
                    p3.setText(v3);
                }
                // The three colors come back in the order of the cells. The values are saved only
                // after coloring, so the next bind compares against what this bind showed.
                int[] colors = oddsRenderer.getChangeColors(item.getMatchId(), oddsType, v1, v2, v3);
                oddsRenderer.applyColor(p1, colors[0]);
                oddsRenderer.applyColor(p2, colors[1]);
                oddsRenderer.applyColor(p3, colors[2]);
                oddsRenderer.saveOdds(item.getMatchId(), oddsType, v1, v2, v3);
            }
        }
    }
}
