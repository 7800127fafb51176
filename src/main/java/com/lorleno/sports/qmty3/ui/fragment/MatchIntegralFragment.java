/*
 * Shows a tournament's standings in two switchable panes: a list of integral rows and a knockout
 * bracket drawn by hand into a zoomable container. A refresh asks the view model for the integrals
 * and the stages. When the stages arrive they become a row of tabs, and the first tab is selected,
 * which in turn requests that stage's bracket data. The bracket data is grouped by sequence type,
 * and each match card gets an x/y position from the cards that feed into it. The cards are added
 * as absolutely offset views, and the connecting lines are painted into a bitmap used as the
 * container's background.
 */
package com.lorleno.sports.qmty3.ui.fragment;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorleno.sports.baselib.data.MatchEnum;
import com.lorleno.sports.baselib.widget.ZoomLayout;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.qmty3.base.BaseRefreshESportsFragment;
import com.lorleno.sports.qmty3.model.MatchIntegral;
import com.lorleno.sports.qmty3.model.MatchIntegralData;
import com.lorleno.sports.qmty3.model.MatchIntegralPromotion;
import com.lorleno.sports.qmty3.model.MatchIntegralStage;
import com.lorleno.sports.qmty3.ui.adapter.MatchIntegralAdapter;
import com.lorleno.sports.qmty3.vm.MatchIntegralVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import display.DensityUtils;

import app.common.HapticFeedback;

import text.TextFormatter;

import app.core.prefs.DateFormatter;
import app.core.prefs.ErrorMessageFormatter;
import app.core.prefs.ImageLoader;
import screen.ScreenUtils;

import dialog.DialogHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import res.ColorIds;
import res.DimenIds;
import res.DrawableRes;
import res.IdRes2;
import res.LayoutIds;

import resource.Resource;

import skin.SkinResources;

public class MatchIntegralFragment extends BaseRefreshESportsFragment {

    private LinearLayout firstTabLayout;
    private LinearLayout secondTabLayout;
    private TextView firstTabText;
    private TextView secondTabText;
    private FrameLayout bracketLayout;

    /**
     * Returns the zoom container to its unzoomed scale; the clicked view is ignored.
     */
    private void resetZoom(View v) {
        ((ZoomLayout) findView(IdRes2.zoomLayout)).zoomOut();
    }

    private void selectFirstTab(View v) {
        // Both tab handlers give haptic feedback before switching panes, so the two tabs behave
        // the same apart from which pane they show.
        HapticFeedback.INSTANCE.vibrate();
        highlightTab(true);
    }

    private void selectSecondTab(View v) {
        HapticFeedback.INSTANCE.vibrate();
        highlightTab(false);
    }

    /**
     * Packs the three values into arguments under keys that must match the ones read back in
     * initArguments.
     */
    public static MatchIntegralFragment newInstance(int typeName, String tournamentId, boolean isDetailActivity) {

        Bundle args = new Bundle();
        args.putInt("typeName", typeName);
        args.putString("tournamentId",tournamentId);
        args.putBoolean("isDetailActivity", isDetailActivity);

        MatchIntegralFragment fragment = new MatchIntegralFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Filled from the arguments in initArguments and passed unchanged to every view-model request,
     * along with matchType.
     */
    String tournamentId;
    /**
     * Compared with MatchEnum.CS.code to choose the CS-specific adapter mode and the extra CS
     * placement fallback in layoutPromotions.
     */
    int matchType;
    boolean isDetailActivity;
    private MatchIntegralVM viewModel;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PlaceholderView errorPlaceholder;
    private MatchIntegralAdapter adapter;
    /**
     * Placeholder for the stage/bracket pane, separate from errorPlaceholder, which covers the
     * whole page through getPlaceholderView.
     */
    private PlaceholderView stagePlaceholder;

    /**
     * 加载赛程数据
     * */
    private void requestIntegrals() {
        // Only the list and the stage tabs are requested here; the bracket itself is requested
        // later by selectStage once the stages have arrived.
        viewModel.loadIntegrals(matchType, tournamentId);
        viewModel.loadStages(matchType, tournamentId);
    }

    /**
     * isFirst true means the list tab is chosen; false means the bracket tab. The chosen tab gets
     * the left background drawable and white text, and the other tab gets the right drawable.
     */
    private void highlightTab(boolean isFirst) {

        TextView selectedText;
        int color;

        if (isFirst) {
            firstTabLayout.setBackground(SkinResources.getDrawable(context, DrawableRes.bg_tab_left));
            secondTabLayout.setBackground(SkinResources.getDrawable(context, DrawableRes.bg_tab_right));
            firstTabText.setTextColor(getResources().getColor(ColorIds.white));
            // Despite its name, selectedText holds the tab that was not chosen, which is given the
            // dimmed skin colour below.
            selectedText = secondTabText;
            color = SkinResources.getColor(context, ColorIds.skin_9BA7BD_99FFFFFF);
        } else {
            secondTabLayout.setBackground(SkinResources.getDrawable(context, DrawableRes.bg_tab_left));
            firstTabLayout.setBackground(SkinResources.getDrawable(context, DrawableRes.bg_tab_right));
            secondTabText.setTextColor(getResources().getColor(ColorIds.white));
            selectedText = firstTabText;
            color = SkinResources.getColor(context, ColorIds.skin_9BA7BD_99FFFFFF);
        }

        selectedText.setTextColor(color);
        // The two panes are mutually exclusive: exactly one of these two views is visible after
        // every call.
        findView(IdRes2.recyclerView).setVisibility(isFirst ? View.VISIBLE : View.GONE);
        findView(IdRes2.bracketContainer).setVisibility(isFirst ? View.GONE : View.VISIBLE);
    }

    private void initRecyclerView() {
        // The adapter is told once, at creation, whether this is a CS match; matchType must
        // therefore already be set by initArguments.
        adapter = new MatchIntegralAdapter(getContext(), matchType == MatchEnum.CS.code);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Image loading is paused for any non-idle scroll state (dragging or settling) and
                // resumed only when scrolling stops, so that row images don't load mid-fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(getHostContext()).resumeRequests();
                } else {
                    Glide.with(getHostContext()).pauseRequests();
                }
            }
        });
    }

    /**
     * 跳转赛程Detail
     */
    private void onPromotionClick(MatchIntegralPromotion it, View v) {
        // A match id of 0 marks a card with no match behind it, so clicks on it open nothing.
        if (it.getMatchId() == 0) {
            return;
        }
        DialogHelper.openMatchDetail(getHostContext(), matchType, String.valueOf(it.getMatchId()), "", false);
    }

    private void onStageItemClick(int index, View it) {
        selectStage(index);
    }

    private void onStagesLoaded(Resource<List<MatchIntegralStage>> response) {
        // The refresh spinner and the stage placeholder are cleared first so that every path
        // below, including the empty one, leaves them in a known state.
        finishRefresh();
        stagePlaceholder.hide();
        if (response != null) {
            LinearLayout llStageTabs = findView(IdRes2.ll_stage);
            HorizontalScrollView scrollView = findView(IdRes2.scrollView);

            // Old tabs are removed before rebuilding so that a refresh doesn't append duplicates.
            llStageTabs.removeAllViews();

            if (response.getData() != null && !response.getData().isEmpty()) {
                // A single stage needs no picker, so the tab row is hidden but still built,
                // letting selectStage(0) find its tag.
                if (response.getData().size() <= 1) {
                    scrollView.setVisibility(View.GONE);
                } else {
                    scrollView.setVisibility(View.VISIBLE);
                }
                for (int i = 0; i < response.getData().size(); i++) {
                    TextView tabView = new TextView(getContext());

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            com.lorleno.sports.baselib.utils.ResourceUtils.getDimen(DimenIds.dp_24)
                    );
                    layoutParams.setMarginStart(com.lorleno.sports.baselib.utils.ResourceUtils.getDimen(DimenIds.dp_8));
                    tabView.setLayoutParams(layoutParams);

                    tabView.setPadding(com.lorleno.sports.baselib.utils.ResourceUtils.getDimen(DimenIds.dp_8),
                            com.lorleno.sports.baselib.utils.ResourceUtils.getDimen(DimenIds.dp_2),
                            com.lorleno.sports.baselib.utils.ResourceUtils.getDimen(DimenIds.dp_8),
                            com.lorleno.sports.baselib.utils.ResourceUtils.getDimen(DimenIds.dp_2));
                    tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, com.lorleno.sports.baselib.utils.ResourceUtils.getDimen(DimenIds.sp_12));
                    // The Chinese name is preferred, falling back to the English one when it is
                    // empty; the part name is appended after a dash only if present, e.g.
                    // "Playoffs" and "A" give "Playoffs-A".
                    String stageName = TextUtils.isEmpty(response.getData().get(i).getNameZh()) ? response.getData().get(i).getNameEn() : response.getData().get(i).getNameZh();
                    String stagePartName = TextUtils.isEmpty(response.getData().get(i).getPartNameZh()) ? response.getData().get(i).getPartNameEn() : response.getData().get(i).getPartNameZh();
                    tabView.setText(stageName + (TextUtils.isEmpty(stagePartName) ? "" : "-" + stagePartName));
                    tabView.setSingleLine(true);
                    // The stage object rides on the tab as its tag, which is how selectStage later
                    // recovers the stage id and part id.
                    tabView.setTag(response.getData().get(i));
                    tabView.setGravity(Gravity.CENTER);
                    llStageTabs.addView(tabView);

                    // A per-iteration copy of i is needed because the lambda can only capture an
                    // effectively final local.
                    int currentIndex = i;
                    tabView.setOnClickListener(view -> onStageItemClick(currentIndex, view));
                }

                if (response.getData().size() > 0) {
                    // Selecting the first stage here is what triggers the first bracket request
                    // after each stages load.
                    selectStage(0);
                }
                return;
            }
        }
        // Reached for a null response or a null/empty stage list.
        stagePlaceholder.showEmpty("暂无数据");
    }

    /**
     * Orders cards by column, then by row, both ascending; equal pairs return 0, so the stable
     * sort keeps their input order. layoutPromotions relies on this order so that earlier columns
     * are positioned before later ones.
     */
    private static int comparePromotions(MatchIntegralPromotion a, MatchIntegralPromotion b) {

        if (a.getColumnNum() < b.getColumnNum()) {
            return -1;
        }

        if (a.getColumnNum() > b.getColumnNum()) {
            return 1;
        }

        if (a.getRowNum() < b.getRowNum()) {
            return -1;
        }

        if (a.getRowNum() > b.getRowNum()) {
            return 1;
        }
        return 0;
    }

    private void onBracketLoaded(Resource<MatchIntegralData> response) {
        finishRefresh();
        stagePlaceholder.hide();
        // A null response shows the empty state, but null data or an empty pvp list below just
        // leaves the cleared bracket blank.
        if (response == null) {
            stagePlaceholder.showEmpty("暂无数据");
            return;
        }

        bracketLayout.removeAllViews();
        // Clearing the background drops the previous connector-line bitmap before new lines are
        // drawn.
        bracketLayout.setBackground(null);
        MatchIntegralData data = response.getData();

        if (data == null) {
            return;
        }

        // Buckets the cards by sequence type; the grouped lists hold the same objects as pvpList,
        // so positions set on them later are visible through pvpList too.
        Map<Integer, List<MatchIntegralPromotion>> promotionData = new HashMap<>();
        List<MatchIntegralPromotion> pvpList = data.getPvpList();
        List<List<Object>> pvpLineList = data.getPvpLineList();

        if (pvpList == null || pvpList.isEmpty()) {
            return;
        }

        for (int i = 0; i < pvpList.size(); i++) {
            MatchIntegralPromotion pvp = pvpList.get(i);
            if (!promotionData.containsKey(pvp.getSequenceType())) {
                List<MatchIntegralPromotion> list = new ArrayList<>();
                list.add(pvp);
                promotionData.put(pvp.getSequenceType(), list);
            } else {
                promotionData.get(pvp.getSequenceType()).add(pvp);
            }
        }
        for (Integer key : promotionData.keySet()) {
            Collections.sort(promotionData.get(key), (a, b) -> comparePromotions(a, b));
        }

        // Groups are laid out top-down as type 1, then type 2 placed 28dp below type 1's lowest
        // card bottom. Type 0 is then laid out from 8dp at the top, and its returned bottom is
        // added onto the running startY.
        int startY = DensityUtils.dp2px(8F); // 起始y坐标
        List<MatchIntegralPromotion> grand = promotionData.get(1);
        if (grand != null && grand.size() > 0) {
            startY = addPromotionViews(grand, pvpList, pvpLineList, startY);
        }

        List<MatchIntegralPromotion> third = promotionData.get(2);
        if (third != null && third.size() > 0) {
            // If there is no type 1 group, startY is still 8dp here, so type 2 starts at 36dp.
            startY = addPromotionViews(promotionData.get(2), pvpList,pvpLineList, startY + DensityUtils.dp2px(28F));
        }

        List<MatchIntegralPromotion> rank = promotionData.get(0);
        if (rank != null && rank.size() > 0) {
            // The += adds type 0's maximum bottom to the height reached by the other groups; e.g.
            // 400px from types 1 and 2 plus 300px from type 0 gives 700px.
            startY += addPromotionViews(promotionData.get(0), pvpList,pvpLineList, DensityUtils.dp2px(8F));
        }

        int maxX = 0;
        // Runs after layout, so these x values are the computed positions rather than the raw
        // input.
        for (int i = 0; i < data.getPvpList().size(); i++) {
            if (maxX < data.getPvpList().get(i).getX()) {
                maxX = data.getPvpList().get(i).getX();
            }
        }

        // Extra room for the card width on the right; the container is never narrower than the
        // screen.
        maxX += DensityUtils.dp2px(120F);
        if (maxX < ScreenUtils.getScreenWidth(getContext())) {
            maxX = ScreenUtils.getScreenWidth(getContext());
        }


        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(maxX + com.lorleno.sports.baselib.utils.ResourceUtils.getDimen(DimenIds.dp_100), startY + com.lorleno.sports.baselib.utils.ResourceUtils.getDimen(DimenIds.dp_200));
        // The layout params must be set before drawConnectorLines, which sizes its bitmap from
        // these width and height values.
        bracketLayout.setLayoutParams(params);

        //赛程连接线
        List<MatchIntegralPromotion> allPromotions = new ArrayList<>();
        // Lines are drawn for all three groups in the same order they were laid out.
        if (grand != null) {
            allPromotions.addAll(grand);
        }

        if (third != null) {
            allPromotions.addAll(third);
        }

        if (rank != null) {
            allPromotions.addAll(rank);
        }
        drawConnectorLines(allPromotions);
    }

    /**
     * Restyles every tab and issues the bracket request for the tab at index only; an out-of-range
     * index resets all tabs and requests nothing. Tabs without a stage tag are left untouched.
     */
    void selectStage(int index) {
        LinearLayout llStageTabs = findView(IdRes2.ll_stage);
        for (int i = 0; i < llStageTabs.getChildCount(); i++) {
            TextView tabView = (TextView) llStageTabs.getChildAt(i);
            MatchIntegralStage stage = (MatchIntegralStage) tabView.getTag();
            if (stage == null) {
                continue;
            }
            if (i == index) {
                tabView.setTextColor(SkinResources.getColor(getContext(), ColorIds.skin_20242D_ccFFFFFF));
                tabView.setBackgroundResource(DrawableRes.bg_stage_selected);
                viewModel.loadIntegralData(matchType, stage.getId(), tournamentId, stage.getPartId());
            } else {
                tabView.setTextColor(SkinResources.getColor(getContext(), ColorIds.skin_9BA7BD_99FFFFFF));
                tabView.setBackgroundColor(SkinResources.getColor(getContext(), ColorIds.skin_ffffff_0affffff));
            }
        }
    }

    /**
     * 布局赛程
     */
    void layoutPromotions(List<MatchIntegralPromotion> levePromotions, List<MatchIntegralPromotion> allPromotions, List<List<Object>> pvpLineList, int groupStartY) {
        // One column is a third of the screen width, so each column step moves a card by that many
        // pixels.
        int width = ScreenUtils.getScreenWidth(getHostContext()) / 3;
        for (int i = 0; i < levePromotions.size(); i++) {
            MatchIntegralPromotion promotion = levePromotions.get(i);
            // num is the id that pvpLineList entries use to link a source card to a target card.
            int no = promotion.getNum();
            List<int[]> sourceNos = new ArrayList<>();
            int averageX = 0;
            int averageY = 0;
            int tmpSourceNo = 0;
            //查找连接到当前赛程的来源赛程
            for (int j = 0; j < pvpLineList.size(); j++) {
                List<Object> item = pvpLineList.get(j);
                // Each line entry is [sourceNum, [targetNum, ...]]; its numbers arrive as Double
                // and are truncated to int.
                int sourceNo = ((Double) item.get(0)).intValue();
                int targetNo = ((Double)(((ArrayList)item.get(1)).get(0))).intValue();
                MatchIntegralPromotion promotion_ = null;
                if (targetNo == no) {
                    // The source is searched for in allPromotions, so links may cross
                    // sequence-type groups.
                    for (int k = 0; k < allPromotions.size(); k++) {
                        if (allPromotions.get(k).getNum() == sourceNo) {
                            promotion_ = allPromotions.get(k);
                            break;
                        }
                    }
                }
                if (promotion_ == null) {
                    continue;
                }

                // A source with x or y of 0 is treated as not yet positioned and cannot anchor the
                // current card.
                if (promotion_.getX() == 0 || promotion_.getY() == 0) {
                    continue;
                }
                sourceNos.add(new int[]{promotion_.getX(), promotion_.getY()});
                averageX += promotion_.getX();
                averageY += promotion_.getY();
                // Keeps the column gap to the last matched source, which shifts the averaged x
                // right by that many columns.
                tmpSourceNo = promotion.getColumnNum() - promotion_.getColumnNum();
            }
            // With no linked sources, the fallback walks back one column at a time from the
            // current column and stops at the first column that has any candidates. It takes cards
            // of the same sequence type, or any type when the current card is type 0.
            if (sourceNos.size() <= 0) {
                int colIndex = promotion.getColumnNum();

                List<MatchIntegralPromotion> previousPromotions = new ArrayList<>();
                // For column 1 the loop body never runs; for column 0 or below it breaks at once
                // because previousColIndex drops under 1.
                for (int k = 1; k !=colIndex; k++) {
                    int previousColIndex = colIndex - k;
                    if (previousColIndex < 1) {
                        break;
                    }

                    for (MatchIntegralPromotion pro : allPromotions) {
                        if (pro.getColumnNum() == previousColIndex && (pro.getSequenceType() == promotion.getSequenceType() || promotion.getSequenceType() == 0)) {
                            previousPromotions.add(pro);
                        }
                    }
                    if (previousPromotions.size() > 0) {
                        break;
                    }

                }
                // 筛选出胜者名称与当前赛程队伍相同的赛程
                for (MatchIntegralPromotion previousPromotion : previousPromotions) {

                    if (previousPromotion.getSequenceType() != promotion.getSequenceType() && promotion.getSequenceType() != 0) {
                        continue;
                    }
                    // Ties count as an away win here. A candidate is kept only if its winner's
                    // name matches one of the current card's team names, except for type 0 cards,
                    // which keep every candidate.
                    String winnerName = previousPromotion.getHomeTeamScore() > previousPromotion.getAwayTeamScore() ? previousPromotion.getHomeTeamName() : previousPromotion.getAwayTeamName();
                    if ((TextUtils.isEmpty(winnerName) || !winnerName.equals(promotion.getHomeTeamName()) && !winnerName.equals(promotion.getAwayTeamName())) && promotion.getSequenceType() != 0) {
                        continue;
                    }
                    tmpSourceNo = promotion.getColumnNum() - previousPromotion.getColumnNum();
                    sourceNos.add(new int[]{previousPromotion.getX(), previousPromotion.getY()});
                    averageX += previousPromotion.getX();
                    averageY += previousPromotion.getY();
                }

                // For CS only, a card still missing a team name takes every same-group card from
                // the column directly before it as its sources.
                if (MatchEnum.CS.code == matchType && sourceNos.size() == 0) {
                    if (TextUtils.isEmpty(promotion.getHomeTeamName()) || TextUtils.isEmpty(promotion.getAwayTeamName())) {
                        int colIdx = promotion.getColumnNum();
                        List<MatchIntegralPromotion> preColumnPromotions = new ArrayList<>();
                        for (int k = 0; k < levePromotions.size(); k++) {
                            if (levePromotions.get(k).getColumnNum() + 1 == colIdx) {
                                preColumnPromotions.add(levePromotions.get(k));
                            }
                        }
                        for (int k = 0; k < preColumnPromotions.size(); k++) {
                            tmpSourceNo = promotion.getColumnNum() - preColumnPromotions.get(k).getColumnNum();
                            sourceNos.add(new int[]{preColumnPromotions.get(k).getX(), preColumnPromotions.get(k).getY()});
                            averageX += preColumnPromotions.get(k).getX();
                            averageY += preColumnPromotions.get(k).getY();

                        }
                    }
                }
                //兼容处理前一级可能没有赛程的情况
                if (sourceNos.size() > 0) {
                    // Centres the card vertically on its sources and moves it right by the column
                    // gap; e.g. sources at (10,100) and (10,300) one column back, with a 360px
                    // column width, give (370,200).
                    promotion.setX((averageX / sourceNos.size()) + (tmpSourceNo * width));
                    promotion.setY(averageY / sourceNos.size());
                    // The source coordinates are kept on the card so that drawConnectorLines can
                    // draw one line from each.
                    promotion.setForm(sourceNos);
                } else {
                    // With no sources at all, the card is placed on a grid: a 10dp inset plus one
                    // column width per column after the first. Its row is counted from the first
                    // sorted card's row, 96dp apart, below a 40dp header; e.g. row 3 against first
                    // row 1 sits 40dp + 2×96dp below groupStartY.
                    promotion.setX(com.lorleno.sports.baselib.utils.ResourceUtils.getDimen(DimenIds.dp_10) + ((promotion.getColumnNum() - 1) * width));
                    promotion.setY(groupStartY + com.lorleno.sports.baselib.utils.ResourceUtils.getDimen(DimenIds.dp_40) + (promotion.getRowNum() - levePromotions.get(0).getRowNum()) * com.lorleno.sports.baselib.utils.ResourceUtils.getDimen(DimenIds.dp_96));

                }
            } else {
                // Same averaging as above, for cards whose sources were found through pvpLineList.
                promotion.setX((averageX / sourceNos.size()) + (tmpSourceNo * width));
                promotion.setY(averageY / sourceNos.size());
                promotion.setForm(sourceNos);
            }
        }
    }

    private void onRetryClick(View v) {
        // The loading state is shown again before refetching because the error placeholder
        // replaced the content.
        showLoading();
        fetchData();
    }

    private void zoomIn(View v) {
        ((ZoomLayout) findView(IdRes2.zoomLayout)).zoomIn();
    }

    @Override
    protected void fetchData() {
        requestIntegrals();
    }

    @Override
    protected void initObserver() {
        viewModel.integrals.observe(this, new LiveDataObserver<List<MatchIntegral>>() {

            @Override
            public void onError(int code, @Nullable String message) {
                finishRefresh();
                hideLoading();
                // The error page is shown only when the base fragment's extra is a Boolean false;
                // any other extra value just stops the spinners.
                if (getExtra() instanceof Boolean && !((Boolean) getExtra())) {
                    showError(ErrorMessageFormatter.format(message));
                }
            }

            @Override
            public void onSuccess(List<MatchIntegral> data) {
                finishRefresh();
                hideLoading();
                // An empty list switches to the page-level empty state instead of clearing the
                // adapter.
                if (data == null || data.isEmpty()) {
                    showEmpty();
                    return;
                }
                // The adapter's backing list is cleared first so that refreshed data replaces,
                // rather than appends to, the old rows.
                adapter.getData().clear();
                adapter.addData(data);
            }
        });
        // The stage and bracket streams go to the handlers above, which do their own null checks
        // on the response.
        viewModel.stages.observe(this, response -> onStagesLoaded(response));
        viewModel.data.observe(this, response -> onBracketLoaded(response));
    }

    @Override
    protected void initArguments() {
        Bundle args = getArguments();
        if (args != null) {
            tournamentId = args.getString("tournamentId");
            matchType = args.getInt("typeName");
            // Defaults to true when the key is missing; newInstance always writes it.
            isDetailActivity = args.getBoolean("isDetailActivity", true);
        }
    }

    @Override
    protected void initListener() {
        errorPlaceholder.setPageErrorRetryListener((v) -> onRetryClick(v));
        findView(IdRes2.ivZoomIn).setOnClickListener(v -> zoomIn(v));
        findView(IdRes2.ivZoomOut).setOnClickListener(v -> resetZoom(v));
        // The tab containers themselves take the clicks, not their text views.
        findView(IdRes2.llLeft).setOnClickListener(v -> selectFirstTab(v));
        findView(IdRes2.llRight).setOnClickListener(v -> selectSecondTab(v));
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_match_integral;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return errorPlaceholder;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initData() {
        showLoading();
        fetchData();
        // Load-more is switched off because this page has no pagination, which is why onLoadMore
        // is empty.
        setLoadMoreEnabled(false);
        // The bracket tab is the one shown first.
        highlightTab(false);
    }

    @Override
    protected void initViewModel() {
        viewModel = getViewModel(MatchIntegralVM.class);
    }

    @Override
    protected void initView() {
        // All view fields are bound before initRecyclerView, which uses recyclerView and creates
        // the adapter.
        refreshLayout = findView(IdRes2.layoutRefresh);
        recyclerView = findView(IdRes2.rv);
        errorPlaceholder = findView(IdRes2.placeholder);
        stagePlaceholder = findView(IdRes2.stagePlaceholder);
        firstTabLayout = findView(IdRes2.llLeft);
        secondTabLayout = findView(IdRes2.llRight);
        firstTabText = findView(IdRes2.tvLeft);
        secondTabText = findView(IdRes2.tvRight);
        bracketLayout = findView(IdRes2.rootView);
        initRefreshLayout();

        initRecyclerView();
    }

    @Override
    protected void onRefresh() {
        // A pull-to-refresh reloads both the list and the stages; the bracket follows through the
        // stage selection.
        fetchData();
    }

    @Override
    protected void onLoadMore() {

    }

    /**
     * Positions the group first, then inflates one card per promotion at its computed x/y inside
     * the bracket container. Returns the lowest card bottom (y + 56dp), or 0 for an empty group.
     */
    int addPromotionViews(List<MatchIntegralPromotion> levePromotions, List<MatchIntegralPromotion> allPromotions, List<List<Object>> pvpLineList, int top) {

        layoutPromotions(levePromotions, allPromotions, pvpLineList, top);

        // The same one-third-of-screen column width as layoutPromotions; cards are 20dp narrower
        // to leave a gap between columns.
        int width = ScreenUtils.getScreenWidth(getHostContext()) / 3;

        int maxY = 0;
        for (int i = 0; i < levePromotions.size(); i++) {
            MatchIntegralPromotion promotion = levePromotions.get(i);
            RelativeLayout v = (RelativeLayout) View.inflate(getContext(), LayoutIds.layout_match_intergal_promotion_item, null);

            RelativeLayout rlHome = v.findViewById(IdRes2.rlHome);
            TextView tvHomeName = v.findViewById(IdRes2.tvHomeName);
            TextView tvAwayName = v.findViewById(IdRes2.tvAwayName);

            TextView tvScoreHome = v.findViewById(IdRes2.tvScoreHome);
            TextView tvScoreAway = v.findViewById(IdRes2.tvScoreAway);
            TextView tvLabelHome = v.findViewById(IdRes2.tvLabelHome);
            TextView tvLabelAway = v.findViewById(IdRes2.tvLabelAway);

            ImageLoader.loadImage(getHostContext(), promotion.getHomeTeamLogo(), v.findViewById(IdRes2.ivIconHome));

            ImageLoader.loadImage(getHostContext(), promotion.getAwayTeamLogo(), v.findViewById(IdRes2.ivIconAway));

            tvHomeName.setText(promotion.getHomeTeamName());

            tvAwayName.setText(promotion.getAwayTeamName());
            tvScoreHome.setText(String.valueOf(promotion.getHomeTeamScore()));
            tvScoreAway.setText(String.valueOf(promotion.getAwayTeamScore()));

            // The winning side's score is drawn in the highlight colour and the promotion label
            // shows next to it. The losing side's background view is marked selected.
            if (promotion.getHomeTeamScore() > promotion.getAwayTeamScore()) {
                if (!TextUtils.isEmpty(promotion.getPromotionName())) {
                    tvLabelHome.setVisibility(View.VISIBLE);
                    tvLabelHome.setText(promotion.getPromotionName());
                }

                tvScoreAway.setTextColor(SkinResources.getColor(getContext(), ColorIds.skin_20242D_ccFFFFFF));
                tvScoreHome.setTextColor(com.lorleno.sports.baselib.utils.ResourceUtils.getColor(ColorIds.color_f26161));

                v.findViewById(IdRes2.tvBgHome).setSelected(false);
                v.findViewById(IdRes2.tvBgAway).setSelected(true);
            } else if (promotion.getHomeTeamScore() < promotion.getAwayTeamScore()) {
                // Unlike the home-win branch, the away label's visibility is set in both cases.
                tvLabelAway.setVisibility(TextUtils.isEmpty(promotion.getPromotionName()) ? View.GONE : View.VISIBLE);
                tvLabelAway.setText(promotion.getPromotionName());

                tvScoreHome.setTextColor(SkinResources.getColor(getContext(), ColorIds.skin_20242D_ccFFFFFF));
                tvScoreAway.setTextColor(com.lorleno.sports.baselib.utils.ResourceUtils.getColor(ColorIds.color_f26161));

                v.findViewById(IdRes2.tvBgHome).setSelected(true);
                v.findViewById(IdRes2.tvBgAway).setSelected(false);
            } else {
                // On a tie, the label appears only for 0:0; both scores use the normal colour and
                // neither background is selected.
                if (promotion.getHomeTeamScore() == 0) {
                    if (!TextUtils.isEmpty(promotion.getPromotionName())) {
                        tvLabelHome.setVisibility(View.VISIBLE);
                        tvLabelHome.setText(promotion.getPromotionName());
                    }
                }

                tvScoreAway.setTextColor(SkinResources.getColor(getContext(), ColorIds.skin_20242D_ccFFFFFF));
                tvScoreHome.setTextColor(SkinResources.getColor(getContext(), ColorIds.skin_20242D_ccFFFFFF));

                v.findViewById(IdRes2.tvBgHome).setSelected(false);
                v.findViewById(IdRes2.tvBgAway).setSelected(false);
            }

            if (!TextFormatter.isEmpty(promotion.getMatchTime())) {
                ((TextView) v.findViewById(IdRes2.tvReservation)).setText(DateFormatter.formatDate(promotion.getMatchTime()));
            } else {
                ((TextView) v.findViewById(IdRes2.tvReservation)).setText("");
            }

            // Each card captures its own promotion, so a click opens that card's match.
            v.setOnClickListener(view -> onPromotionClick(promotion, view));

            ViewGroup.MarginLayoutParams lp = new RelativeLayout.LayoutParams(width - DensityUtils.dp2px(20F), RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The left and top margins carry the computed x and y, which act as absolute offsets
            // inside the bracket container.
            lp.setMargins(promotion.getX(), promotion.getY(), DensityUtils.dp2px(10F), DensityUtils.dp2px(10F));
            v.setLayoutParams(lp);

            bracketLayout.addView(v);
            // A round title sits at the group's top in the card's column, drawn for every card
            // that has a Chinese round name.
            if (!TextUtils.isEmpty(promotion.getRoundNameZh())) {
                LinearLayout titleLayout = (LinearLayout) View.inflate(getContext(), LayoutIds.layout_match_intergal_promotion_title, null);
                ((TextView) titleLayout.findViewById(IdRes2.tvPromotionTitle)).setText(promotion.getRoundNameZh());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width - DensityUtils.dp2px(20F), DensityUtils.dp2px(24F));
                params.setMargins(promotion.getX(), top, DensityUtils.dp2px(10F), DensityUtils.dp2px(10F));
                titleLayout.setLayoutParams(params);
                bracketLayout.addView(titleLayout);
            }

            // 56dp is used as the card height when tracking the group's bottom edge.
            if (maxY < promotion.getY() + DensityUtils.dp2px(56F)) {
                maxY = promotion.getY() + DensityUtils.dp2px(56F);
            }
        }
        return maxY;
    }

    void drawConnectorLines(List<MatchIntegralPromotion> promotionList) {
        bracketLayout.setDrawingCacheEnabled(true);
        // The bitmap matches the container size set in onBracketLoaded, so lines share the cards'
        // coordinate space.
        Bitmap bitmap = Bitmap.createBitmap(bracketLayout.getLayoutParams().width, bracketLayout.getLayoutParams().height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint linePaint = new Paint();
        linePaint.setColor(SkinResources.getColor(getContext(), ColorIds.skin_b3b3b3_3d4158));
        linePaint.setAntiAlias(true);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(1);

        for (MatchIntegralPromotion item : promotionList) {
            // Cards with no team on either side are skipped unless they are flagged to have a
            // line.
            if (item.getAwayTeamId() == 0 && item.getHomeTeamId() == 0 && !item.isHasLine()) continue;
            int from_x = 0, from_y = 0;
            if (item.getForm() != null && item.getForm().size() > 0) {
                for (int i = 0; i < item.getForm().size(); i++) {
                    // A line starts 100dp right of the source card's x and ends just left of the
                    // target's x; both ends are 28dp + 8dp below their card's y.
                    from_x = DensityUtils.dp2px(100F) + item.getForm().get(i)[0];
                    from_y = DensityUtils.dp2px(28F) + item.getForm().get(i)[1] + com.lorleno.sports.baselib.utils.ResourceUtils.getDimen(DimenIds.dp_8);

                    int to_x = DensityUtils.dp2px(-5F) + item.getX() + 10;
                    int to_y = DensityUtils.dp2px(28F) + item.getY() + com.lorleno.sports.baselib.utils.ResourceUtils.getDimen(DimenIds.dp_8);

                    float toY;
                    float toX;

                    // Cards on the same height get one straight segment.
                    if (from_y == to_y) {
                        toY = from_y;
                        toX = to_x;
                        canvas.drawLine(from_x, toY, toX, to_y, linePaint);
                        continue;
                    }

                    // 横线到中点，竖线到目标高度，再横线到目标
                    canvas.drawLine(from_x, from_y, from_x + (to_x - from_x) / 2, from_y, linePaint);
                    toY = to_y;
                    toX = from_x + (to_x - from_x) / 2;

                    canvas.drawLine(toX, from_y, toX, toY, linePaint);

                    canvas.drawLine(toX, toY, to_x, toY, linePaint);
                }
            }
        }
        // Using the lines as the background keeps them behind the card views and scaled together
        // with them when zooming.
        BitmapDrawable drawable = new BitmapDrawable(Resources.getSystem(), bitmap);
        bracketLayout.setBackground(drawable);
    }

}
