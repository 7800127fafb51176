/*
 * Binds a hot-match row that has an animation web view on top and, below it, the league, kick-off
 * time, status, icons, tags and a hot counter. convert prepares the recycled web view and loads
 * the animation only when it is needed. It then tags the view with the match id and calls
 * bindContent for the text and icons. bindContent and bindHotValue read the same
 * MatchScheduleListItemBean that comes from the HotMatchScoreBean. An item without a match leaves
 * the row untouched.
 */
package com.lorleno.sports.qmty.ui.hotmatch;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import formatter.TeamNameFormatter;
import shape.ShapeBuilder;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.data.match.ConstantStatusCode;
import com.lorleno.sports.baselib.data.match.MatchScheduleListItemBean;
import com.lorleno.sports.baselib.utils.DateUtils3;
import com.lorleno.sports.baselib.widget.FlickerClock;
import com.lorleno.sports.common.webview.MatchWebView;
import com.lorleno.sports.qmty.data.HotMatchScoreBean;

import ie.MatchItemHelper;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import res.ColorRes;
import res.IdRes2;
import res.LayoutRes;
import dialog.DialogHelper;
import settings.AppHolder;
import skin.ResourceUtils;

public class HotMatchAnimationProvider extends HotMatchProvider {
    /**
     * A single formatter is shared by every instance and renders the match time as hours and
     * minutes in the device locale.
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public HotMatchAnimationProvider(Context context) {
        super(context);
    }
    /**
     * Adds a _tt parameter holding the current time in milliseconds, so each load requests a
     * distinct URL. The separator depends on whether a query is already present: a.html becomes
     * a.html?_tt=<millis> and a.html?x=1 becomes a.html?x=1&_tt=<millis>. Null or empty input
     * returns an empty string, and URI.create throws IllegalArgumentException for a URL it cannot
     * parse.
     */
    private String appendCacheBuster(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String query = URI.create(url).getQuery();
        if (TextUtils.isEmpty(query)) {
            return url + "?_tt=" + System.currentTimeMillis();
        }
        return url + "&_tt=" + System.currentTimeMillis();
    }

    /**
     * Counts above 9999 are capped as the text 9999+ in a fixed red, the static icon is hidden and
     * the Lottie icon is played, e.g. 12000 shows 9999+. Otherwise the exact number is shown in
     * the skin color with the static icon visible and the Lottie view hidden. Both branches set
     * both icons, so a recycled row does not keep the other state's icons.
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

    public List<HotMatchItemType> getItemTypes() {
        // Registers one view type, 11, with its layout. A new list is built on each call.
        List<HotMatchItemType> mlist = new ArrayList<>();
        mlist.add(new HotMatchItemType(11, LayoutRes.r32));
        return mlist;
    }

    public void convert(BaseViewHolder helper, HotMatchScoreBean item, final int position) {
        final MatchScheduleListItemBean matchBean = item.getMatch();
        if (matchBean == null) return;
        // 首次加载 or 上下滚动
        final MatchWebView animWebView = helper.getView(IdRes2.rbp);
        // The view may come from another row, so its state is reset and both listeners are
        // replaced on every bind. The lambdas capture this row's matchBean.
        animWebView.reset();
        animWebView.setShowProgress(false);
        animWebView.setErrorView(false, null);
        animWebView.setPageErrorRetryListener(v -> {
            reloadAnimation(animWebView, matchBean, v);
        });
        animWebView.setClickViewListener(v -> {
            onAnimationClick(matchBean, v);
        });
        // The tag holds the match id of the last animation loaded into this view. A load happens
        // when the id differs or when the earlier load of the same match has not finished, so
        // rebinding an already loaded row does not restart its animation. Without an Integer tag
        // the view has never been bound here, and it always loads.
        if (animWebView.getTag() != null && animWebView.getTag() instanceof Integer) {
            try {
                int matchId = (Integer) animWebView.getTag();
                if (matchBean.matchId != matchId || (matchBean.matchId == matchId && !animWebView.isLoadFinished())) {
                    animWebView.loadAnimation(appendCacheBuster(matchBean.animUrl), matchBean.sportType, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            animWebView.loadAnimation(appendCacheBuster(matchBean.animUrl), matchBean.sportType, false);
        }
        // The id is stored after loading so that the next bind can compare against it.
        animWebView.setTag(matchBean.matchId);
        //内容
        bindContent(helper, item, position);
    }

    /**
     * 动画区域加载过程遇到异常页面，重新加载
     */
    private void reloadAnimation(MatchWebView animWebView, MatchScheduleListItemBean matchBean, View retryView) {
        // Builds a new cache-busting URL, so the retry requests a URL distinct from the previous
        // attempt.
        animWebView.loadAnimation(appendCacheBuster(matchBean.animUrl), matchBean.sportType, false);
    }

    /**
     * 动画区域点击跳转比赛详情
     */
    private void onAnimationClick(MatchScheduleListItemBean matchBean, View view) {
        // Records the click through MatchItemHelper before opening the detail screen for this
        // match id.
        MatchItemHelper.onMatchClick(matchBean);
        DialogHelper.openMatchDetail(context, matchBean.matchId, 1);
    }


    //绑定比分相关显示
    public void bindContent(BaseViewHolder helper, HotMatchScoreBean item, int position) {
        // Refreshes only the text and icons and leaves the web view alone; it returns early when
        // the item has no match.
        final MatchScheduleListItemBean matchBean = item.getMatch();
        if (matchBean == null) return;
        //联赛
        TextView league = (TextView) helper.getView(IdRes2.rrh);
        TextView time = (TextView) helper.getView(IdRes2.rxq);
        TextView status = (TextView) helper.getView(IdRes2.bnb);
        league.setText(TeamNameFormatter.format(AppHolder.Companion.getLanguage(),
                matchBean.leagueName, matchBean.tcLeagueName, matchBean.enLeagueName, 0, 0));
        league.setTextColor(ShapeBuilder.parseColor(matchBean.getLeagueColor(),
                ResourceUtils.getColor(context, ColorRes.skin_505B71_CCFFFFFF)));
        time.setText(DateUtils3.formatTime(matchBean.matchTime, timeFormat));
        // At status 2 the clock is bound here and then bound again below for every status, so the
        // final clock state comes from the later call based on statusLable.
        if (matchBean.status == 2) {
            //进行中时分系统之间闪动
            boolean showClock = MatchItemHelper.isFlickerVisible(matchBean.statusLable);
            helper.setGone(IdRes2.m41, showClock);
            FlickerClock clock = helper.getView(IdRes2.m41);
            clock.setFlickering(showClock);
        }
        status.setText(ConstantStatusCode.getSCString(matchBean.matchTime, matchBean.status, matchBean.statusCode, (int) matchBean.timePlayed, 1));
        // At status 2 the time text uses a fixed color constant; every other status uses the skin
        // color.
        time.setTextColor(matchBean.status == 2 ?
                -892575 : ResourceUtils.getColor(context, ColorRes.skin_9BA7BD_66ffffff));
        //icon标识
        MatchItemHelper.bindJcRound(helper, IdRes2.ma4, matchBean.getJcRound());
        MatchItemHelper.bindTipsIcon(helper, IdRes2.jp, matchBean.getHasTips());
        MatchItemHelper.bindHotIcon(helper, IdRes2.bnc, matchBean.getHasHot());
        // Runs for every status, so a recycled row's clock visibility and flickering always follow
        // this match's statusLable.
        boolean showClock = MatchItemHelper.isFlickerVisible(matchBean.statusLable);
        helper.setGone(IdRes2.m41, showClock);
        FlickerClock clock = helper.getView(IdRes2.m41);
        clock.setFlickering(showClock);
        //公共标签处理
        MatchItemHelper.bindCommonTags(matchBean, helper, context);
        // 比赛标签渲染
        MatchItemHelper.bindMatchLabels(helper.getView(IdRes2.mra), matchBean, 1);
        //绑定热点数据
        bindHotValue(helper, matchBean.getHotValue());
    }
}
