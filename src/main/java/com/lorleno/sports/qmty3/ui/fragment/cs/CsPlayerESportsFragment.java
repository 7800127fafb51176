package com.lorleno.sports.qmty3.ui.fragment.cs;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.common.data.bean.MatchInfo;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty3.model.cs.CsOutsPlayer;
import com.lorleno.sports.qmty3.ui.adapter.dota.CsMatchResultTeamAdapterLeft;
import com.lorleno.sports.qmty3.ui.fragment.DataListFragment;
import com.lorleno.sports.qmty3.vm.MatchBattleVM;

import java.util.List;

/** The players tab of a CS match: each player's line. */
public class CsPlayerESportsFragment extends DataListFragment<CsOutsPlayer> {

    private MatchBattleVM viewModel;
    private MatchInfo matchInfo;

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
        return new CsMatchResultTeamAdapterLeft(getContext());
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
