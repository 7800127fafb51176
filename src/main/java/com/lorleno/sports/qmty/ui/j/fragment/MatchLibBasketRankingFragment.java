package com.lorleno.sports.qmty.ui.j.fragment;

import android.os.Bundle;

import com.lorleno.sports.qmty.ui.j.adapter.IntegralBasketAdapter;

import java.util.ArrayList;

/** The standings tab of a basketball league's detail: group titles, column heads and team rows. */
public class MatchLibBasketRankingFragment extends MatchLibSeasonTabFragment {

    private IntegralBasketAdapter adapter;

    public static MatchLibBasketRankingFragment newInstance(String seasonId) {
        Bundle args = new Bundle();
        args.putInt("MATCH_LIB_SPORT_TYPE", 2);
        args.putString("MATCH_SEASON_ID", seasonId);
        MatchLibBasketRankingFragment fragment = new MatchLibBasketRankingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void load() {
        viewModel.loadBasketStandings(seasonId);
    }

    @Override
    protected void bindList() {
        adapter = new IntegralBasketAdapter(new ArrayList<>(), getContext());
        recyclerView.setAdapter(adapter);
        viewModel.basketStandings.observe(this, result -> {
            boolean empty = result.getData() == null || result.getData().list == null || result.getData().list.isEmpty();
            if (showResult(result, empty)) {
                adapter.setNewData(result.getData().list);
            }
        });
    }
}
