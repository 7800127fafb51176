/*
 * Top strip of a basketball schedule row. It inflates layout_score_basket_top once, and bind fills
 * the league name and colour, the status text split across two views, the start time and the VIP
 * and hot tags. bindStatus is public, so the status can be refreshed without rebinding the rest.
 * Some views are written with findViewById and others through the holder.
 */
package com.lorleno.sports.qmty.ui.match.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import formatter.TeamNameFormatter;
import com.lorleno.sports.baselib.utils.NumberUtils;
import shape.ShapeBuilder;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.data.match.ConstantStatusCode;
import com.lorleno.sports.baselib.data.match.MatchScheduleListItemBean;
import com.lorleno.sports.baselib.utils.DateUtils3;
import com.lorleno.sports.baselib.utils.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

import features.MatchFeatureFlags;

import settings.AppHolder;

import skin.SkinResourceUtils;

import res.ColorRes;
import res.IdRes2;
import res.LayoutRes;
import res.StyleRes;

/**
 * 篮球赛程列表顶部公共部分（联赛、状态、标签等）
 */
public class ScoreBasketTopView extends FrameLayout {

    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
    /**
     * Formats matchTime as hour and minute in the default locale. Each view owns its own instance.
     */
    private SimpleDateFormat shortTimeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public ScoreBasketTopView(Context context) {
        super(context);
        initView();
    }

    public ScoreBasketTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ScoreBasketTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    float padding = 0f;

    private void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutRes.layout_score_basket_top, this);
        // 4dp is converted to pixels once, when the view is inflated.
        padding = ViewUtils.INSTANCE.dpToPx(4.0F);
    }

    /**
     * 联赛名
     *
     * @param hideLeague   是否隐藏联赛名
     */
    private void bindLeague(final MatchScheduleListItemBean scheduleItem, BaseViewHolder helper, int scheduleType, boolean hideLeague) {
        final TextView tvLeagueName = findViewById(IdRes2.tv_league_name);
        if (hideLeague) {
            ViewUtils.INSTANCE.setVisible(tvLeagueName, false);
        } else {
            ViewUtils.INSTANCE.setVisible(tvLeagueName, true);
            // The league name goes through the same formatter as team names but with type 0. Its
            // colour comes from getLeagueColor parsed by ShapeBuilder, with bg_fd5b5b passed
            // alongside.
            helper.setText(IdRes2.tv_league_name, TeamNameFormatter.format(AppHolder.Companion.language, scheduleItem.leagueName,
                    scheduleItem.tcLeagueName, scheduleItem.enLeagueName, 0, scheduleType));
            helper.setTextColor(IdRes2.tv_league_name, ShapeBuilder.parseColor(scheduleItem.getLeagueColor(),
                    ContextCompat.getColor(getContext(), ColorRes.bg_fd5b5b)));
        }
    }

    /**
     * 标签（Vip、热、热度值）
     */
    private void bindTags(final int vipTipsNum, final int hasHot, final int hotValue) {
        TextView mVipTipsLabelView = findViewById(IdRes2.tv_vip_tips_label);
        // The VIP label shows only when the feature is on and vipTipsNum is above 0. Its label
        // style is applied again on each bind.
        if (MatchFeatureFlags.isVipTipsEnabled()) {
            ViewUtils.INSTANCE.applyLabelStyle(mVipTipsLabelView);
            ViewUtils.INSTANCE.setVisible(mVipTipsLabelView, vipTipsNum > 0);
        } else {
            ViewUtils.INSTANCE.setVisible(mVipTipsLabelView, false);
        }

        TextView tvHotLabel = findViewById(IdRes2.tv_hot_label);
        if (MatchFeatureFlags.isHotLabelEnabled()) {
            // The hot label shows only when the feature is on and hasHot is above 0.
            ViewUtils.INSTANCE.setVisible(tvHotLabel, hasHot <= 0 ? false : true);
        } else {
            ViewUtils.INSTANCE.setVisible(tvHotLabel, false);
        }

        TextView tvHotValue = findViewById(IdRes2.tv_hot_value);
        ImageView ivHotIcon = findViewById(IdRes2.iv_hot_icon);
        LottieAnimationView mHotValueGifIcon = findViewById(IdRes2.lottie_hot_value);

        // Above 9999, for example 12000, the text shows "9999+" in red, the static icon is GONE
        // and the Lottie animation plays. Up to 9999, the number shows as is with the skin colour
        // applied again, so a reused row loses the red, and the static icon replaces the
        // animation.
        if (hotValue > 9999) {
            tvHotValue.setText("9999+");
            tvHotValue.setTextColor(Color.parseColor("#f26161"));
            ivHotIcon.setVisibility(View.GONE);
            mHotValueGifIcon.setVisibility(View.VISIBLE);
            mHotValueGifIcon.playAnimation();
        } else {
            tvHotValue.setText(hotValue + "");
            tvHotValue.setVisibility(View.VISIBLE);
            SkinResourceUtils.applyTextStyle(tvHotValue,
                    StyleRes.skin_text_color_9ba7bd_66ffffff, ColorRes.skin_9ba7bd_66ffffff);
            ivHotIcon.setVisibility(View.VISIBLE);
            mHotValueGifIcon.setVisibility(View.GONE);
        }
    }

    public void bind(final MatchScheduleListItemBean scheduleItem, BaseViewHolder helper, final int scheduleType,
                     final boolean hideLeague, final int style) {
        bindLeague(scheduleItem, helper, scheduleType, hideLeague);
        // 状态文案与颜色
        bindStatus(scheduleItem, style);

        final TextView tvStatus = findViewById(IdRes2.tv_match_time);
        // matchTime is formatted with the hour:minute format and set through the holder.
        helper.setText(IdRes2.tv_match_time, DateUtils3.formatTime(scheduleItem.matchTime, shortTimeFormat));

        //vip、热、hot
        bindTags(NumberUtils.parseInt(scheduleItem.getHasTips()), NumberUtils.parseInt(scheduleItem.getHasHot()), scheduleItem.getHotValue());
    }

    /**
     * 赛程状态与比赛时间
     */
    public void bindStatus(final MatchScheduleListItemBean scheduleItem, final int style) {
        final TextView tvDate = findViewById(IdRes2.tv_match_status);
        final TextView tvGameTime = findViewById(IdRes2.tv_game_time);

        //赛程状态
        String scTime = ConstantStatusCode.getSCString(scheduleItem.matchTime,
                scheduleItem.status, scheduleItem.statusCode, (int) scheduleItem.timePlayed, 2);
        // A split on single spaces that gives exactly two parts puts the first in tv_match_status
        // and the second, with a leading space, in tv_game_time. For example, "Q3 05:12" gives
        // "Q3" and " 05:12". Any other count puts the whole string in the first view and clears
        // the second.
        String[] parts = scTime.split(" ");
        if (parts != null && parts.length == 2) {
            tvDate.setText(parts[0]);
            tvGameTime.setText(" " + parts[1]);
        } else {
            tvDate.setText(scTime);
            tvGameTime.setText("");
        }

        // Only style 2 changes the status text appearance, and other styles leave it as it is.
        if (style == 2) {
            tvDate.setTextAppearance(StyleRes.skin_text_color_afafaf_66ffffff);
        }
    }
}
