/*
 * Shows a paged team score ranking for one sport, with a ranking type the user can pick and, for
 * DOTA, a switch between a TI list and a points list. requestData fetches the ranking types, and
 * the rankingTypes observer fills scoreRankingTypes or dotaRankingTypes, then requests the first
 * page of the first type. The rankingPage observer hands each page to the shared adapter. For DOTA
 * a second type request follows the first, and the tabs are made visible once both lists are
 * filled. Tab clicks, dialog picks, reload and load-more all read the current mode's list at its
 * selected index, so that list must be filled before any of them runs.
 */
package com.lorleno.sports.qmty3.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.lorleno.sports.baselib.data.MatchEnum;
import com.lorleno.sports.baselib.data.PageResponse;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.common.widget.xpopup.XPopup;
import com.lorleno.sports.common.widget.xpopup.core.BasePopupView;
import com.lorleno.sports.qmty3.base.BaseRecyclerViewFragment;
import com.lorleno.sports.qmty3.model.CompetitionTeamWorldRanking;
import com.lorleno.sports.qmty3.model.CompetitionTeamWorldRankingType;
import com.lorleno.sports.qmty3.ui.adapter.CompetitionScoreRankingRcvAdapter;
import com.lorleno.sports.qmty3.ui.dialog.ScoreRankingSelectBottomDialog;
import com.lorleno.sports.qmty3.vm.CompetitionTeamScoreRankingVM;

import java.util.ArrayList;
import java.util.List;

import mh.IdRes2;
import mh.LayoutIds;

import uj.ClickUtils;

import router.ArouterHelper;

public class CompetitionTeamScoreRankingFragment extends BaseRecyclerViewFragment {
    private CompetitionTeamScoreRankingVM viewModel;
    private int sportId;
    private CompetitionScoreRankingRcvAdapter rankingAdapter;
    /**
     * Index into scoreRankingTypes of the chosen type; it starts at 0, which is the type the first
     * points-mode load uses.
     */
    private int scoreSelectedIndex;
    /**
     * Index into dotaRankingTypes, kept apart from scoreSelectedIndex so that switching tabs
     * restores each mode's own choice.
     */
    private int dotaSelectedIndex;
    private final List<CompetitionTeamWorldRankingType> scoreRankingTypes = new ArrayList<>();
    private final List<CompetitionTeamWorldRankingType> dotaRankingTypes = new ArrayList<>();
    private TextView selectedValueText;
    /**
     * True while the TI list is shown; it is set at start for DOTA, and only the two tab clicks
     * change it later.
     */
    private boolean tiMode;
    private TextView tiTab;
    private TextView pointsTab;
    private TextView pointsLabel;

    public static CompetitionTeamScoreRankingFragment newInstance(int sportId) {
        Bundle args = new Bundle();
        args.putInt("sportId", sportId);
        CompetitionTeamScoreRankingFragment fragment = new CompetitionTeamScoreRankingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments() {
        // A missing key gives 0; only DOTA starts in TI mode, and every other sport stays in
        // points mode.
        sportId = getArguments().getInt("sportId", 0);
        if (sportId == MatchEnum.DOTA.code) {
            tiMode = true;
        }
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        findView(IdRes2.rankingSelect).setOnClickListener(this::onSelectClick);
        tiTab.setOnClickListener(this::onTiTabClick);
        pointsTab.setOnClickListener(this::onScoreTabClick);
    }

    @Override
    protected void observeData() {
        viewModel.rankingTypes.observe(this, new LiveDataObserver<List<CompetitionTeamWorldRankingType>>() {
            @Override
            public void onError(int code, @Nullable String msg) {
                super.onError(code, msg);
                finishRefresh();
                finishLoadMore();
                hideStateView();
                hideLoading();
                // The empty view appears only when neither list has entries, so a failed second
                // DOTA type request keeps the TI list on screen.
                if (scoreRankingTypes.size() == 0 && dotaRankingTypes.size() == 0) {
                    showEmpty();
                }
            }

            @Override
            public void onSuccess(List<CompetitionTeamWorldRankingType> dataBeans) {
                if (dataBeans != null && dataBeans.size() > 0) {
                    if (sportId == MatchEnum.DOTA.code) {
                        // An empty dotaRankingTypes marks the reply to the first DOTA request,
                        // which requestData made with false. That reply feeds TI mode, loads page
                        // one of its first type, and then asks for the types again with true.
                        if (dotaRankingTypes.size() == 0) {
                            dotaRankingTypes.addAll(dataBeans);
                            selectedValueText.setText(dataBeans.get(0).value);
                            viewModel.loadRankingPage(sportId, 0, getFirstPage(), dataBeans.get(0).id, false);
                            viewModel.loadRankingTypes(sportId, true);
                        } else {
                            // The reply to that second request goes to scoreRankingTypes, and only
                            // then are the tabs made visible, so both lists hold entries before
                            // either tab can be used.
                            scoreRankingTypes.addAll(dataBeans);
                            findView(IdRes2.rankingTabs).setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Other sports use one list; the type id goes in the second argument with
                        // 0 in the fourth and true last, the pattern every points-mode page
                        // request follows.
                        scoreRankingTypes.addAll(dataBeans);
                        selectedValueText.setText(dataBeans.get(0).value);
                        viewModel.loadRankingPage(sportId, dataBeans.get(0).id, getFirstPage(), 0, true);
                    }
                } else {
                    // A null or empty type list ends every loading indicator the same way an error
                    // does.
                    finishRefresh();
                    finishLoadMore();
                    hideStateView();
                    hideLoading();
                    if (scoreRankingTypes.size() == 0 && dotaRankingTypes.size() == 0) {
                        showEmpty();
                    }
                }
            }
        });
        viewModel.rankingPage.observe(this, new LiveDataObserver<PageResponse<CompetitionTeamWorldRanking>>() {
            @Override
            public void onError(int code, @Nullable String msg) {
                onLoadError(msg, rankingAdapter);
            }

            @Override
            public void onSuccess(PageResponse<CompetitionTeamWorldRanking> response) {
                // Each page goes to the base class together with rankingAdapter, the same instance
                // that createAdapter returns.
                onLoadSuccess(response, rankingAdapter);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.competitionTeamScoreRanking;
    }

    @Override
    protected void requestData() {
        showLoading();
        // DOTA passes false here and true in the follow-up request made from the types observer;
        // other sports make only this one request, with true.
        viewModel.loadRankingTypes(sportId, sportId != MatchEnum.DOTA.code);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // The adapter is reused so that rankingAdapter, which the page observer uses, is the same
        // object the list displays.
        if (rankingAdapter == null) {
            rankingAdapter = new CompetitionScoreRankingRcvAdapter();
        }
        return rankingAdapter;
    }

    @Override
    protected void initViewModel() {
        viewModel = getViewModel(CompetitionTeamScoreRankingVM.class);
    }

    @Override
    protected void initViews() {
        super.initViews();
        pointsLabel = (TextView) findView(IdRes2.pointsLabel);
        selectedValueText = (TextView) findView(IdRes2.selectedValue);
        tiTab = (TextView) findView(IdRes2.tiTab);
        pointsTab = (TextView) findView(IdRes2.pointsTab);
        // Only styles the tabs here; both lists are still empty at this point, so reload must stay
        // false.
        refreshTabs(false);
    }

    /**
     * Makes the active tab white and selected and the other grey, and sets the points label from
     * tiMode. With reload true it also requests page one of the mode's selected type, with the
     * type id in the fourth slot for TI and the second slot for points. It then updates the shown
     * label, which needs the current list to hold the selected index.
     */
    private void refreshTabs(boolean reload) {
        pointsLabel.setText(tiMode ? "TI积分" : "积分");
        pointsTab.setTextColor(tiMode ? Color.parseColor("#959db0") : Color.parseColor("#ffffff"));
        pointsTab.setSelected(!tiMode);
        tiTab.setTextColor(tiMode ? Color.parseColor("#ffffff") : Color.parseColor("#959db0"));
        tiTab.setSelected(tiMode);
        if (!reload) {
            return;
        }
        String label;
        if (tiMode) {
            label = dotaRankingTypes.get(dotaSelectedIndex).value;
            viewModel.loadRankingPage(sportId, 0, getFirstPage(), dotaRankingTypes.get(dotaSelectedIndex).id, false);
        } else {
            label = scoreRankingTypes.get(scoreSelectedIndex).value;
            viewModel.loadRankingPage(sportId, scoreRankingTypes.get(scoreSelectedIndex).id, getFirstPage(), 0, true);
        }
        selectedValueText.setText(label);
    }

    private void onTiTabClick(View view) {
        // When isFastClick returns true for this view id and the 1000 ms window, the tap is
        // dropped, and the mode and page stay unchanged.
        if (ClickUtils.isFastClick(view.getId(), 1000L)) return;
        tiMode = true;
        refreshTabs(true);
    }

    private void onScoreTabClick(View view) {
        if (ClickUtils.isFastClick(view.getId(), 1000L)) return;
        tiMode = false;
        refreshTabs(true);
    }

    private void onSelectClick(View v) {
        showSelectDialog();
    }

    private ScoreRankingSelectBottomDialog selectDialog;
    private BasePopupView popupView;

    private void showSelectDialog() {
        // The dialog and popup are built once, on first open, and reused after that; the listener
        // reads tiMode at pick time, so one listener serves both modes.
        if (popupView == null) {
            selectDialog = new ScoreRankingSelectBottomDialog(getHostActivity());
            popupView = new XPopup.Builder(getHostActivity()).asCustom(selectDialog);

            selectDialog.setListener(new ScoreRankingSelectBottomDialog.OnRankingSelectListener() {
                @Override
                public void onRankingSelected(int position) {
                    String label;
                    int typeId;
                    if (tiMode) {
                        // Out-of-range picks and a re-pick of the current type return early, so no
                        // repeat first-page request is sent.
                        if (position >= dotaRankingTypes.size() || position == dotaSelectedIndex || position < 0) {
                            return;
                        }
                        dotaSelectedIndex = position;
                        label = dotaRankingTypes.get(dotaSelectedIndex).value;
                        typeId = dotaRankingTypes.get(dotaSelectedIndex).id;
                        viewModel.loadRankingPage(sportId, 0, getFirstPage(), typeId, false);
                    } else {
                        if (position >= scoreRankingTypes.size() || position == scoreSelectedIndex || position < 0) {
                            return;
                        }
                        scoreSelectedIndex = position;
                        label = scoreRankingTypes.get(scoreSelectedIndex).value;
                        typeId = scoreRankingTypes.get(scoreSelectedIndex).id;
                        viewModel.loadRankingPage(sportId, typeId, getFirstPage(), 0, true);
                    }
                    selectedValueText.setText(label);
                }
            });
        }
        // The dialog gets the current mode's list and selected index on every open, so it follows
        // tab switches.
        boolean change = selectDialog.updateData(tiMode ? dotaRankingTypes : scoreRankingTypes, tiMode ? dotaSelectedIndex : scoreSelectedIndex, tiMode);
        // The popup is shown only when it is not already showing and updateData returned false.
        if (!popupView.isShow() && !change) {
            popupView.show();
        }
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CompetitionTeamWorldRanking rankingBean = (CompetitionTeamWorldRanking) adapter.getItem(position);
        // The row's teamId is passed under the "leagueId" key, together with sportId, to the team
        // detail route.
        ArouterHelper.getInstance().build("/E_MATCH/TEAM_DATA_DETAIL_ACTIVITY")
                .withInt("leagueId", rankingBean.teamId)
                .withInt("sportId", sportId)
                .navigation();
    }

    @Override
    protected void onRefresh() {
        //do nothing
    }

    @Override
    protected void reloadData() {
        // Restarts at the first page with the current mode's selected type; that mode's list must
        // be non-empty, or get throws IndexOutOfBoundsException.
        if (tiMode) {
            viewModel.loadRankingPage(sportId, 0, getFirstPage(), dotaRankingTypes.get(dotaSelectedIndex).id, false);
        } else {
            viewModel.loadRankingPage(sportId, scoreRankingTypes.get(scoreSelectedIndex).id, getFirstPage(), 0, true);
        }
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void loadMoreData() {
        // Uses the same argument pattern as reloadData, with getNextPage in place of getFirstPage.
        if (tiMode) {
            viewModel.loadRankingPage(sportId, 0, getNextPage(), dotaRankingTypes.get(dotaSelectedIndex).id, false);
        } else {
            viewModel.loadRankingPage(sportId, scoreRankingTypes.get(scoreSelectedIndex).id, getNextPage(), 0, true);
        }
    }
}
