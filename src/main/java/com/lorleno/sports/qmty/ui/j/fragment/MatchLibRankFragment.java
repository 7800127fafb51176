package com.lorleno.sports.qmty.ui.j.fragment;

import android.os.Bundle;

import com.lorleno.sports.qmty.ui.j.adapter.MatchLibPlayerRankAdapter;
import com.lorleno.sports.qmty.ui.j.presenter.MatchLibSeasonVM;

/** The ranking tab of the league detail: the season's player ranking. */
public class MatchLibRankFragment extends MatchLibSeasonTabFragment {

    private final MatchLibPlayerRankAdapter adapter = new MatchLibPlayerRankAdapter();

    public static MatchLibRankFragment newInstance(int sportType) {
        Bundle args = new Bundle();
        args.putInt("MATCH_LIB_SPORT_TYPE", sportType);
        MatchLibRankFragment fragment = new MatchLibRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    protected String rankUrl() {
        return MatchLibSeasonVM.PLAYER_RANK_URL;
    }

    @Override
    protected void load() {
        viewModel.loadRanks(rankUrl(), seasonId, sportType);
    }

    @Override
    protected void bindList() {
        recyclerView.setAdapter(adapter);
        viewModel.ranks.observe(this, result -> {
            if (showResult(result, result.getData() == null || result.getData().isEmpty())) {
                adapter.setNewData(result.getData());
            }
        });
    }
}
