package com.lorleno.sports.qmty.ui.j.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleno.sports.baselib.api.data.Promotion;
import com.lorleno.sports.baselib.api.data.ScoreData;
import com.lorleno.sports.qmty.ui.j.adapter.IntegralScoreAdapter;
import com.lorleno.sports.qmty.ui.j.adapter.IntegralScoreBottomAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The standings tab of a football league's detail: each group's name and table, and below them
 * the legend of the place bands (promotion, relegation) the tables use.
 */
public class MatchLibIntegralFragmentNew extends MatchLibSeasonTabFragment {

    private IntegralScoreAdapter adapter;
    private IntegralScoreBottomAdapter legendAdapter;

    public static MatchLibIntegralFragmentNew newInstance(int sportType) {
        Bundle args = new Bundle();
        args.putInt("MATCH_LIB_SPORT_TYPE", sportType);
        MatchLibIntegralFragmentNew fragment = new MatchLibIntegralFragmentNew();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void load() {
        viewModel.loadStandings(seasonId);
    }

    @Override
    protected void bindList() {
        adapter = new IntegralScoreAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        RecyclerView legend = new RecyclerView(getContext());
        legend.setLayoutManager(new LinearLayoutManager(getContext()));
        legendAdapter = new IntegralScoreBottomAdapter(new ArrayList<>());
        legend.setAdapter(legendAdapter);
        adapter.addFooterView(legend);
        viewModel.standings.observe(this, result -> {
            if (showResult(result, result.getData() == null || result.getData().isEmpty())) {
                adapter.setNewData(result.getData());
                Map<Integer, Promotion> bands = new LinkedHashMap<>();
                for (ScoreData block : result.getData()) {
                    if (block.getPromotions() != null) {
                        for (Promotion promotion : block.getPromotions()) {
                            bands.put(promotion.getPromotionId(), promotion);
                        }
                    }
                }
                legendAdapter.setNewData(new ArrayList<>(bands.values()));
            }
        });
    }
}
