package com.lorleno.sports.qmty3.ui.fragment.cs;

import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.common.data.bean.MatchInfo;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty3.model.cs.CsOutsPlayer;
import com.lorleno.sports.qmty3.ui.adapter.dota.CsMatchResultTeamAdapterLeft;
import com.lorleno.sports.qmty3.ui.adapter.dota.CsMatchResultTeamAdapterRight;
import com.lorleno.sports.qmty3.ui.fragment.DataListFragment;
import com.lorleno.sports.qmty3.vm.MatchBattleVM;

import java.util.List;

/** The players tab of a CS match: each player's name, and beside it the stat columns of his line. */
public class CsPlayerESportsFragment extends DataListFragment<CsOutsPlayer> {

    private MatchBattleVM viewModel;
    private MatchInfo matchInfo;
    private CsMatchResultTeamAdapterRight statsAdapter;

    public static CsPlayerESportsFragment newInstance(MatchInfo matchInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("matchInfo", matchInfo);
        CsPlayerESportsFragment fragment = new CsPlayerESportsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void readArguments() {
        matchInfo = getArguments().getParcelable("matchInfo");
    }

    @Override
    protected void initViewModel() {
        viewModel = getViewModel(MatchBattleVM.class);
    }

    @Override
    protected BaseQuickAdapter<CsOutsPlayer, ?> createAdapter() {
        CsMatchResultTeamAdapterLeft names = new CsMatchResultTeamAdapterLeft(getContext());
        statsAdapter = new CsMatchResultTeamAdapterRight(getContext());
        // The stat columns show the rows that the name column is given.
        names.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                statsAdapter.setNewData(names.getData());
            }
        });
        return names;
    }

    /** The name column, and the stat columns beside it, which scroll sideways; both scroll down together. */
    @Override
    protected View listView(RecyclerView names) {
        RecyclerView stats = new RecyclerView(requireContext());
        stats.setLayoutManager(new LinearLayoutManager(requireContext()));
        stats.setAdapter(statsAdapter);
        names.setNestedScrollingEnabled(false);
        stats.setNestedScrollingEnabled(false);
        HorizontalScrollView side = new HorizontalScrollView(requireContext());
        side.addView(stats);
        LinearLayout columns = new LinearLayout(requireContext());
        columns.addView(names, new LinearLayout.LayoutParams(-2, -2));
        columns.addView(side, new LinearLayout.LayoutParams(0, -2, 1));
        NestedScrollView page = new NestedScrollView(requireContext());
        page.addView(columns);
        return page;
    }

    @Override
    protected LiveDataWrap<List<CsOutsPlayer>> rows() {
        return viewModel.csPlayers;
    }

    @Override
    protected void requestRows() {
        if (matchInfo != null) {
            viewModel.loadCsPlayers(matchInfo.getMatchId());
        }
    }
}
