package com.lorleno.sports.qmty.ui.j.fragment;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleno.sports.qmty.ui.j.adapter.FootballTeamAnalysisAdapter;
import com.lorleno.sports.qmty.ui.j.presenter.MatchLibInfoBasketballVM;
import com.lorleno.sports.qmty2.entity.BarInfo;
import com.lorleno.sports.qmty2.widget.MatchLibGraphView;

import java.util.ArrayList;
import java.util.List;

/**
 * The info tab of a basketball league's detail: the season's bar charts (quarters, point gaps,
 * wins) above its team rankings (win rate, attack, defence).
 */
public class MatchLibInfoBasketballNewFragment extends MatchLibSeasonTabFragment {

    private MatchLibInfoBasketballVM infoViewModel;
    private MatchLibGraphView<List<BarInfo>> graphView;
    private FootballTeamAnalysisAdapter teamAdapter;

    public static MatchLibInfoBasketballNewFragment newInstance(String seasonId) {
        Bundle args = new Bundle();
        args.putInt("MATCH_LIB_SPORT_TYPE", 2);
        args.putString("MATCH_SEASON_ID", seasonId);
        MatchLibInfoBasketballNewFragment fragment = new MatchLibInfoBasketballNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void load() {
        infoViewModel.requestData(seasonId);
    }

    @Override
    protected void bindList() {
        infoViewModel = getViewModel(MatchLibInfoBasketballVM.class);
        teamAdapter = new FootballTeamAnalysisAdapter(new ArrayList<>());
        recyclerView.setAdapter(teamAdapter);
        graphView = new MatchLibGraphView<>(getContext());
        graphView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        teamAdapter.addHeaderView(graphView);
        infoViewModel.graphLiveData.observe(this, result -> {
            if (result.isSuccess()) {
                graphView.setGraphData(result.getData() == null ? new ArrayList<>() : result.getData(), 0);
            }
            onAnswer();
        });
        infoViewModel.teamStatLiveData.observe(this, result -> {
            if (result.isSuccess()) {
                teamAdapter.setNewData(result.getData() == null ? new ArrayList<>() : result.getData());
            }
            onAnswer();
        });
        infoViewModel.matchInfoLiveData.observe(this, result -> onAnswer());
    }

    /** Once all three requests answered: the content, or the error if both lists failed. */
    private void onAnswer() {
        if (!infoViewModel.isAllLoaded()) {
            return;
        }
        boolean failed = !isSuccess(infoViewModel.graphLiveData.getValue()) && !isSuccess(infoViewModel.teamStatLiveData.getValue());
        finishRefresh();
        hideLoading();
        if (failed) {
            showError("");
        } else {
            showContent();
        }
    }

    private static boolean isSuccess(resource.Resource<?> result) {
        return result != null && result.isSuccess();
    }
}
