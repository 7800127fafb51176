/*
 * Shows the odds markets of one match as list rows, each holding two sets of bet buttons. The
 * first set (homeOdds, guestOdds, drawOdds) gets prices only when the match status is 1, and the
 * second set (over, under, drawOdds2) only when it is 2. The match comes from setMatchItem and is
 * read on every bind, so set it before rows bind, or team names and draw visibility stay unset and
 * every price stays hidden. convert labels the buttons by market type id, shows each price with a
 * three-second up/down highlight, and stores the bet fields as view tags. A click reads those tags
 * into a BtingRequest posted on the "KEY_GS_BT" bus, or opens the login screen when no user is
 * logged in.
 */
package com.lorleno.sports.main.ui.adapter;

import app.network.AppConfig;
import font.FontUtils;
import app.liveroom.admin.PlayTypes;
import router.ArouterHelper;
import skin.ResourceUtils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.live.data.entity.BtingRequest;
import com.lorleno.sports.baselib.data.live.data.entity.DetailsIndexItem;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.qmty.data.MatchIndex;
import com.lorleno.sports.qmty.data.MatchItemBean;
import com.lorleno.sports.widget.ImageLoader;
import com.lorleno.sports.widget.PowerTextView;
import com.lorleno.sports.widget.TwoTextView;

import java.lang.ref.WeakReference;
import java.util.Collections;

import uc.ColorIds;
import uc.DrawableRes2;
import uc.IdRes2;
import uc.LayoutIds;

import w8.Drawables;

/**
 * 指数盘口 列表数据适配器
 */
public class GsIndexAdapter extends BaseMultiItemQuickAdapter<DetailsIndexItem, BaseViewHolder> {

    /**
     * Match shared by all rows; while it is null every price view is hidden and team names are not
     * set.
     */
    private MatchItemBean matchItem;
    /**
     * Handed to both team-name views on each bind, so every loader they create uses the
     * Drawables.rnd placeholder.
     */
    private PowerTextView.ImageLoaderFactory imageLoaderFactory = new PowerTextView.ImageLoaderFactory() {
        @Override
        public PowerTextView.ImageLoaderBase createImageLoader() {
            ImageLoader imageLoader = new ImageLoader();
            imageLoader.setPlaceholderRes(Drawables.rnd);
            return imageLoader;
        }
    };

    /**
     * Starts empty; item types 0 and 1 share layout yf and type 2 uses y8, with the library
     * picking the layout from each item's type value.
     */
    public GsIndexAdapter() {
        super(Collections.<DetailsIndexItem>emptyList());
        addItemType(0, LayoutIds.yf);
        addItemType(1, LayoutIds.yf);
        addItemType(2, LayoutIds.y8);
    }

    /** 给投注按钮绑定点击事件 */
    private void bindOddsClick(TwoTextView view, String bttingItem, String playType, String typeId, String odsIndex) {
        // Lets callers pass the draw views, which convert treats as possibly null.
        if (view == null) return;
        // Stays null when bttingItem is null, so setOnClickListener(null) clears a listener left
        // on a recycled view by an earlier row.
        View.OnClickListener clickListener = null;
        // 当 bttingItem 为空的时候就不绑定点击事件。
        if (bttingItem != null) {
            // onOddsClicked reads these four tags back by the same ids; tag_first is left free for
            // the pending reset task.
            view.setTag(IdRes2.tag_second, bttingItem);
            view.setTag(IdRes2.tag_third, playType);
            view.setTag(IdRes2.tag_fourth, typeId);
            view.setTag(IdRes2.tag_fifth, odsIndex);
            clickListener = v -> onOddsClicked(v);
        }
        view.setOnClickListener(clickListener);
    }

    /** 赔率下降高亮，3 秒后重置 */
    private void highlightOddsDown(TwoTextView view) {
        // Cancels a reset still pending from an earlier change, so that it cannot restore the
        // neutral look before this highlight's own three seconds are up.
        Object tag = view.getTag(IdRes2.tag_first);
        if (tag instanceof OddsResetTask) view.removeCallbacks((Runnable)tag);
        view.setTextColorRes(ColorIds.ods_down, false);
        view.setIconRes(DrawableRes2.rcc, false);
        view.setBackgroundResource(DrawableRes2.m8);
        Runnable odsReset = new OddsResetTask(view);
        // After 3000 ms OddsResetTask restores the neutral colour, icon and background.
        view.postDelayed(odsReset, 3000);
        // Stored so the next change on this view can find the task and cancel it.
        view.setTag(IdRes2.tag_first, odsReset);
    }

    /** 根据赔率变化方向高亮 */
    private void applyOddsChange(TwoTextView homeView, int dataChange) {
        // 更新赔率变化
        switch (dataChange) {
            // Only -1 (down) and 1 (up) restyle the view; any other value, such as 0, leaves the
            // current look, including a highlight still waiting for its reset.
            case -1:
                /** 赔率下降 */
                highlightOddsDown(homeView);
                break;
            case 1:
                /** 赔率上升 */
                 highlightOddsUp(homeView);
                break;
        }
    }

    /** 赔率上升高亮，3 秒后重置 */
    private void highlightOddsUp(TwoTextView view) {
        // Same cancel, restyle and reschedule steps as highlightOddsDown, with the up colour, icon
        // and background.
        Object tag = view.getTag(IdRes2.tag_first);
        if (tag instanceof OddsResetTask) view.removeCallbacks((Runnable)tag);
        view.setTextColorRes(ColorIds.ods_up, false);
        view.setIconRes(DrawableRes2.rc9, false);
        view.setBackgroundResource(DrawableRes2.mf);
        Runnable odsReset = new OddsResetTask(view);
        view.postDelayed(odsReset, 3000);
        view.setTag(IdRes2.tag_first, odsReset);
    }

    /** 绑定赔率（比赛状态 1） */
    private void bindOddsStatusOne(TwoTextView homeOdsView, TwoTextView guestOdsView, TwoTextView drawOdsXView, DetailsIndexItem detailsIndexItem) {
        // With no market data all buttons in this set are hidden and no labels are touched.
        if (detailsIndexItem.data == null){
            homeOdsView.hideOdds();
            guestOdsView.hideOdds();
            if (drawOdsXView != null)
                drawOdsXView.hideOdds();
            return;
        }
        // 根据盘口类型来显示
        if ("3".equals(detailsIndexItem.data.getTypeId())) {
            homeOdsView.setText1("大");
            guestOdsView.setText1("小");
        } else if (!TextUtils.isEmpty(detailsIndexItem.data.getValue2())) {
            String value1 = detailsIndexItem.data.getOvalue();
            String value2 = detailsIndexItem.data.getValue2();
            // A line that is not negative and not "0" gets a sign: "0.5" becomes "+0.5", while
            // "-0.5" and "0" stay as they are.
            if (!value1.contains("-") && !value1.equals("0")) value1 = "+" + value1;
            if (!value2.contains("-") && !value2.equals("0")) value2 = "+" + value2;
            homeOdsView.setText1(value1);
            guestOdsView.setText1(value2);
        } else if ("2".equals(detailsIndexItem.data.getTypeId())) {
            homeOdsView.setText1("主胜");
            guestOdsView.setText1("客胜");
            if (drawOdsXView != null) drawOdsXView.setText1(AppConfig.DRAW_TEXT);
        } else {
            // Unknown types clear the labels so a recycled row does not keep the previous market's
            // text.
            homeOdsView.setText1(null);
            guestOdsView.setText1(null);
        }
        // The home price appears only for match status 1 with a value present; the home and away
        // prices use the Europe getters, while the draw uses the plain one.
        if(matchItem != null && matchItem.matchStatus == 1 && detailsIndexItem.data.valueForType1 != null) {
            // 比赛状态为 1 且有赔率时显示。
            homeOdsView.showOdds();
            homeOdsView.setText2(detailsIndexItem.data.getValueForType1ForEurope());
            /** 赔率上下动态  */
            applyOddsChange(homeOdsView, detailsIndexItem.data.getHomeOdsChange());
        }else {
            // 否则隐藏赔率。
            homeOdsView.hideOdds();
        }
        if(matchItem != null && matchItem.matchStatus == 1 &&detailsIndexItem.data.valueForType2 != null) {
            // 比赛状态为 1 且有赔率时显示。
            guestOdsView.showOdds();
            guestOdsView.setText2(detailsIndexItem.data.getValueForType2ForEurope());
            /** 赔率上下动态  */
            applyOddsChange(guestOdsView, detailsIndexItem.data.getAwayOdsChange());
        }else {
            // 否则隐藏赔率。
            guestOdsView.hideOdds();
        }
        // The draw button is optional; when present it follows the same status and value rule.
        if(drawOdsXView != null ){
            if(matchItem != null && matchItem.matchStatus == 1 && detailsIndexItem.data.valueForTypeX != null ) {
                // 比赛状态为 1 且有赔率时显示。
                drawOdsXView.showOdds();
                drawOdsXView.setText2(detailsIndexItem.data.getValueForTypeX());
                /** 赔率上下动态  */
                applyOddsChange(drawOdsXView, detailsIndexItem.data.getDrawOdsChange());
            }else {
                // 否则隐藏赔率。
                drawOdsXView.hideOdds();
            }

        }


    }

    /** 绑定赔率（比赛状态 2） */
    private void bindOddsStatusTwo(TwoTextView homeOdsView, TwoTextView guestOdsView, TwoTextView drawOdsXView, DetailsIndexItem detailsIndexItem) {
        // Mirrors bindOddsStatusOne for the second button set, using type "122" for big/small,
        // "128" for win-draw-lose, and match status 2.
        if (detailsIndexItem.data == null){
            homeOdsView.hideOdds();
            guestOdsView.hideOdds();
            if (drawOdsXView != null)
                drawOdsXView.hideOdds();
            return;
        }
        // 根据盘口类型来显示
        if ("122".equals(detailsIndexItem.data.getTypeId())) {
            homeOdsView.setText1("大");
            guestOdsView.setText1("小");
        } else if (!TextUtils.isEmpty(detailsIndexItem.data.getValue2())) {
            // Same sign rule as the first set: "1.25" becomes "+1.25".
            String value1 = detailsIndexItem.data.getOvalue();
            if (!value1.contains("-") && !value1.equals("0")) value1 = "+" + value1;
            homeOdsView.setText1(value1);
            String value2 = detailsIndexItem.data.getValue2();
            if (!value2.contains("-") && !value2.equals("0")) value2 = "+" + value2;
            guestOdsView.setText1(value2);
        } else if ("128".equals(detailsIndexItem.data.getTypeId())) {
            homeOdsView.setText1("主胜");
            guestOdsView.setText1("客胜");
            if (drawOdsXView != null) drawOdsXView.setText1(AppConfig.DRAW_TEXT);
        } else {
            homeOdsView.setText1(null);
            guestOdsView.setText1(null);
        }
        // Prices in this set show only when the match status is 2, so at most one of the two sets
        // shows prices at a time.
        if(matchItem != null && matchItem.matchStatus == 2 && detailsIndexItem.data.valueForType1 != null) {
            // 比赛状态为 2 且有赔率时显示。
            homeOdsView.showOdds();
            homeOdsView.setText2(detailsIndexItem.data.getValueForType1ForEurope());
            /** 赔率上下动态  */
            applyOddsChange(homeOdsView, detailsIndexItem.data.getHomeOdsChange());
        }else {
            // 否则隐藏赔率。
            homeOdsView.hideOdds();
        }
        if(matchItem != null && matchItem.matchStatus == 2 &&detailsIndexItem.data.valueForType2 != null) {
            // 比赛状态为 2 且有赔率时显示。
            guestOdsView.showOdds();
            guestOdsView.setText2(detailsIndexItem.data.getValueForType2ForEurope());
            /** 赔率上下动态  */
            applyOddsChange(guestOdsView, detailsIndexItem.data.getAwayOdsChange());
        }else {
            // 否则隐藏赔率。
            guestOdsView.hideOdds();
        }
        if(drawOdsXView != null ){
            if(matchItem != null && matchItem.matchStatus == 2 && detailsIndexItem.data.valueForTypeX != null ) {
                // 比赛状态为 2 且有赔率时显示。
                drawOdsXView.showOdds();
                drawOdsXView.setText2(detailsIndexItem.data.getValueForTypeX());
                /** 赔率上下动态  */
                applyOddsChange(drawOdsXView, detailsIndexItem.data.getDrawOdsChange());
            }else {
                // 否则隐藏赔率。
                drawOdsXView.hideOdds();
            }

        }


    }

    /** 检查用户是否已登录 */
    private boolean isLoggedIn() {
        // Logged in means UserManager returns non-null user info.
        return UserManager.getUserInfo() != null;
    }

    /** 点击赔率，发送下注请求 */
    private void onOddsClicked(View oddsView) {
        // 如果没有登录，就跳转到登录界面不进行下注
        if (!isLoggedIn()) {
            // No bet request is built until the user has logged in.
            navigateToLogin(oddsView);
            return;
        }

        // Only TwoTextView buttons carry the price text and the tags set by bindOddsClick.
        if(oddsView instanceof TwoTextView) {
            TwoTextView votv = (TwoTextView)oddsView;
            BtingRequest btingRequest = new BtingRequest();
            btingRequest.setBttingItem((String) votv.getTag(IdRes2.tag_second));
            btingRequest.setOdIndex((String) votv.getTag(IdRes2.tag_fifth));
            // The price is taken from the text shown at click time, so it matches the last bind or
            // highlight update rather than a stored value.
            btingRequest.setOd(votv.getText2());
            btingRequest.setPlayType((String) votv.getTag(IdRes2.tag_third));
            btingRequest.setTypeId((String) votv.getTag(IdRes2.tag_fourth));
            // Without a match, the sport and match ids stay unset on the request.
            if(matchItem != null) {
                btingRequest.setSportId(matchItem.getSportId());
                btingRequest.setMatchId(matchItem.getMatchId());
            }
            // Fire-and-forget: the request goes to whichever observer listens on "KEY_GS_BT", and
            // the adapter does not wait for a result.
            LiveEventBus.get("KEY_GS_BT", BtingRequest.class).post(btingRequest);
        }
    }

    /** 跳转到登录界面 */
    private void navigateToLogin(View view) {
        // Opens the login route for a result with request code 3000; the cast requires the clicked
        // view's context to be an Activity.
        ArouterHelper.getInstance()
                .build("/USER/LoginRegisterActivity")
                .navigation((Activity) view.getContext(), 3000);
    }

    /** 切换盘口详情的显示或隐藏 */
    private static void toggleDetailsVisibility(PowerTextView homeTeamCnName, ImageView arrow,
                                                PowerTextView awayTeamCnName, TextView handicap,
                                                TextView awayOdds,
                                                TwoTextView homeOdds, TwoTextView guestOdds,
                                                TwoTextView drawOdds,
                                                TextView totalGoal,
                                                TwoTextView over, TwoTextView under,
                                                TwoTextView drawOdds2,
                                                View bindFrame, View view) {
        int goneFlag;
        // The home team name's visibility stands for the whole row: visible means collapse, with
        // arrow rg0; otherwise expand, with arrow rgw.
        if (homeTeamCnName.getVisibility() == View.VISIBLE) {
            arrow.setImageDrawable(ResourceUtils.getDrawable(arrow.getContext(), DrawableRes2.rg0));
            goneFlag = View.GONE;
            homeTeamCnName.setVisibility(goneFlag);
            awayTeamCnName.setVisibility(goneFlag);
            handicap.setVisibility(goneFlag);
            awayOdds.setVisibility(goneFlag);
            homeOdds.setVisibility(goneFlag);
            guestOdds.setVisibility(goneFlag);
            if (drawOdds != null) drawOdds.setVisibility(goneFlag);
            totalGoal.setVisibility(goneFlag);
            over.setVisibility(goneFlag);
            under.setVisibility(goneFlag);
            if (drawOdds2 != null) drawOdds2.setVisibility(goneFlag);
        } else {
            arrow.setImageDrawable(ResourceUtils.getDrawable(arrow.getContext(), DrawableRes2.rgw));
            goneFlag = View.VISIBLE;
            homeTeamCnName.setVisibility(goneFlag);
            awayTeamCnName.setVisibility(goneFlag);
            handicap.setVisibility(goneFlag);
            awayOdds.setVisibility(goneFlag);
            homeOdds.setVisibility(goneFlag);
            guestOdds.setVisibility(goneFlag);
            if (drawOdds != null) drawOdds.setVisibility(goneFlag);
            totalGoal.setVisibility(goneFlag);
            over.setVisibility(goneFlag);
            under.setVisibility(goneFlag);
            if (drawOdds2 != null) drawOdds2.setVisibility(goneFlag);
        }
        // The detail container takes the same flag as the rest of the views.
        bindFrame.setVisibility(goneFlag);
    }

    /** 绑定列表项 */
    @Override
    protected void convert(BaseViewHolder helper, DetailsIndexItem item, int pos) {
        //相关布局控件
        ImageView moreInfoIcon = helper.getView(IdRes2.rdo);       // 展开/收起箭头
        PowerTextView homeTeamCnName = helper.getView(IdRes2.rdv); // 主队名称
        PowerTextView awayTeamCnName = helper.getView(IdRes2.rdu); // 客队名称
        TextView handicap = helper.getView(IdRes2.rdr);            // 盘口文字内容
        TextView awayOdds = helper.getView(IdRes2.rd4);
        TwoTextView homeOdds = helper.getView(IdRes2.rdt);         // 第一个投注项
        TwoTextView guestOdds = helper.getView(IdRes2.rdw);   // 第二个投注项
        TwoTextView drawOdds = helper.getView(IdRes2.rd0);          // 平
        TextView totalGoal = helper.getView(IdRes2.rde);
        TwoTextView over = helper.getView(IdRes2.rdm); // 第一个投注项（状态 2）
        TwoTextView under = helper.getView(IdRes2.rdf); // 第二个投注项（状态 2）
        TwoTextView drawOdds2 = helper.getView(IdRes2.rd8);       // 平（状态 2）
        // All these views are looked up on each bind because rows are recycled.
        View bindFrame = helper.getView(IdRes2.rqt);               // 细节框架容器，控制显示/隐藏

        // Both factories are set on every bind, so recycled views always load through this
        // adapter's placeholder loader.
        awayTeamCnName.setImageLoaderFactory(imageLoaderFactory);
        homeTeamCnName.setImageLoaderFactory(imageLoaderFactory);
        // For sport "1" the draw buttons copy the home name's visibility, so a collapsed row keeps
        // them hidden; sport "2" always hides them; any other sport leaves them as they were.
        if (matchItem != null){
            if (String.valueOf(matchItem.sportId).equals("1")) {
                    // 显示平局选项
                if (drawOdds != null)
                    drawOdds.setVisibility(homeTeamCnName.getVisibility());
                if (drawOdds2 != null)
                    drawOdds2.setVisibility(homeTeamCnName.getVisibility());
            } else if (String.valueOf(matchItem.sportId).equals("2")) {
                // 隐藏平局选项
                if (drawOdds != null)
                    drawOdds.setVisibility(View.GONE);
                if (drawOdds2 != null)
                    drawOdds2.setVisibility(View.GONE);
            }
        }
        // 设置盘口字体
        handicap.setTypeface(FontUtils.getTypeface());
        /** 赔率名称 */
        helper.setText(IdRes2.rdz, item.playName);
        /** 绑定赔率（比赛状态 2） */
        bindOddsStatusTwo(over, under, drawOdds2, item);
        /** 绑定赔率（比赛状态 1） */
        bindOddsStatusOne(homeOdds, guestOdds, drawOdds, item);

        // The handicap shows the line with its minus removed, for example "-0.5" shows as "0.5",
        // and an empty line shows "-".
        if(item.data != null) {
            if (!TextUtils.isEmpty(item.data.ovalue))
                // 去掉负号显示
                handicap.setText(item.data.ovalue.replace("-", "") + "");
            else
                handicap.setText("-");
            // 设置盘口的投注点击事件
            switch (item.data.getTypeId()) {
                // Each type pair binds both button sets: the first set always gets tag type "1"
                // and the second "121", whichever of the two the item has; draw buttons get null,
                // which clears their click.
                case "1":
                case "121":
                    bindOddsClick(homeOdds, "主队", PlayTypes.PLAY_HANDICAP, "1", item.data.getOvalue());
                    bindOddsClick(guestOdds, "客队", PlayTypes.PLAY_HANDICAP, "1", item.data.getOvalue());
                    bindOddsClick(drawOdds, null, null, null, null);
                    bindOddsClick(over, "主队", PlayTypes.PLAY_HANDICAP, "121", item.data.getOvalue());
                    bindOddsClick(under, "客队", PlayTypes.PLAY_HANDICAP, "121", item.data.getOvalue());
                    bindOddsClick(drawOdds2, null, null, null, null);
                    break;
                // Win-draw-lose binds all three buttons in both sets, including the draw, with
                // type "2" for the first set and "128" for the second.
                case "2": // 胜平负
                case "128": // 胜平负
                    bindOddsClick(homeOdds, "胜", PlayTypes.PLAY_WIN_DRAW_LOSE, "2", item.data.getOvalue());
                    bindOddsClick(guestOdds, "负", PlayTypes.PLAY_WIN_DRAW_LOSE, "2", item.data.getOvalue());
                    bindOddsClick(drawOdds, "平", PlayTypes.PLAY_WIN_DRAW_LOSE, "2", item.data.getOvalue());
                    bindOddsClick(over, "胜", PlayTypes.PLAY_WIN_DRAW_LOSE, "128", item.data.getOvalue());
                    bindOddsClick(under, "负", PlayTypes.PLAY_WIN_DRAW_LOSE, "128", item.data.getOvalue());
                    bindOddsClick(drawOdds2, "平", PlayTypes.PLAY_WIN_DRAW_LOSE, "128", item.data.getOvalue());
                    break;
                // Big/small binds only the two side buttons in each set, and the draw buttons are
                // cleared.
                case "3": // 大/小
                case "122": // 大/小
                    bindOddsClick(homeOdds, "大", PlayTypes.PLAY_OVER_UNDER, "3", item.data.getOvalue());
                    bindOddsClick(guestOdds, "小", PlayTypes.PLAY_OVER_UNDER, "3", item.data.getOvalue());
                    bindOddsClick(drawOdds, null, null, null, null);
                    bindOddsClick(over, "大", PlayTypes.PLAY_OVER_UNDER, "122", item.data.getOvalue());
                    bindOddsClick(under, "小", PlayTypes.PLAY_OVER_UNDER, "122", item.data.getOvalue());
                    bindOddsClick(drawOdds2, null, null, null, null);
                    break;
                // Unknown types clear the click on all six buttons, so a recycled row cannot place
                // a bet for an earlier market.
                default:
                    bindOddsClick(homeOdds, null, null, null, null);
                    bindOddsClick(guestOdds, null, null, null, null);
                    bindOddsClick(drawOdds, null, null, null, null);
                    bindOddsClick(over, null, null, null, null);
                    bindOddsClick(under, null, null, null, null);
                    bindOddsClick(drawOdds2, null, null, null, null);
                    break;
            }
        }
        // Team logos and names come from the shared match, not from the row item.
        if (matchItem != null){
            homeTeamCnName.setDrawableRight(matchItem.hostTeamLogo);
            homeTeamCnName.setText(matchItem.getHostTeamFullName());
            awayTeamCnName.setDrawableLeft(matchItem.guestTeamLogo);
            awayTeamCnName.setText(matchItem.getGuestTeamFullName());
        }

        // 箭头开关点击事件
        moreInfoIcon.setOnClickListener(view ->
                toggleDetailsVisibility(homeTeamCnName, moreInfoIcon, awayTeamCnName,
                        handicap, awayOdds,
                        homeOdds, guestOdds, drawOdds,
                        totalGoal, over, under, drawOdds2,
                        bindFrame, view));
    }

    /** 重置赔率高亮的任务 */
    private static class OddsResetTask implements Runnable {
        /**
         * Weak, so a pending reset does not keep a detached view alive; if the view is collected
         * the task does nothing.
         */
        private WeakReference<TwoTextView> viewRef;

        public OddsResetTask(TwoTextView view){
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            /**
             * 高亮过后 赔率效果 重置
             */
            try {
                // Returns quietly when the view is gone.
                if(viewRef == null || viewRef.get() == null)
                    return ;
                TwoTextView view = viewRef.get();
                // Restores the neutral style: skin colour, no icon and background mb.
                view.setTextColorRes(ColorIds.skin_74829B_99ffffff, false);
                view.setIconRes(0, false);
                view.setBackgroundResource(DrawableRes2.mb);
            } catch (Exception e) {
                // Any failure during reset is logged and ignored.
                Log.e("ResetOdsUiAction", "run() error ", e);
            }
        }
    }

    /** 设置比赛对象*/
    public void setMatchItem(MatchItemBean matchItem) {
        // No refresh is triggered here; rows already shown keep the old match until they are bound
        // again.
        this.matchItem = matchItem;
    }
}
