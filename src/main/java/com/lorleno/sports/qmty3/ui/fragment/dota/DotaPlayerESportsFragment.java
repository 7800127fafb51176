package com.lorleno.sports.qmty3.ui.fragment.dota;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.common.data.bean.MatchInfo;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty3.model.lol.DotaBattle;
import com.lorleno.sports.qmty3.ui.adapter.dota.DotaBattleRcvAdapter;
import com.lorleno.sports.qmty3.ui.fragment.DataListFragment;
import com.lorleno.sports.qmty3.vm.MatchBattleVM;

import java.util.List;

/** The players tab of a DOTA match: each player's line in the battle. */
public class DotaPlayerESportsFragment extends DataListFragment<DotaBattle> {

    private MatchBattleVM viewModel;
    protected MatchInfo matchInfo;

    public static DotaPlayerESportsFragment newInstance(MatchInfo matchInfo) {
        return withMatch(new DotaPlayerESportsFragment(), matchInfo);
    }

    protected static <F extends DotaPlayerESportsFragment> F withMatch(F fragment, MatchInfo matchInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("matchInfo", matchInfo);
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
    protected BaseQuickAdapter<DotaBattle, ?> createAdapter() {
        return new DotaBattleRcvAdapter(getContext(), matchInfo);
    }

    @Override
    protected LiveDataWrap<List<DotaBattle>> rows() {
        return viewModel.players;
    }

    @Override
    protected void requestRows() {
        if (matchInfo != null) {
            viewModel.loadPlayers(matchInfo.getMatchId(), matchInfo.getMatchType());
        }
    }
}
