package com.lorleno.sports.qmty3.ui.fragment.dota;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.common.data.bean.MatchInfo;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty3.model.OptionPercent;
import com.lorleno.sports.qmty3.ui.adapter.OutsPercentListRcvAdapter;
import com.lorleno.sports.qmty3.ui.fragment.DataListFragment;
import com.lorleno.sports.qmty3.vm.MatchBattleVM;

import java.util.ArrayList;
import java.util.List;

/**
 * The live situation tab of a DOTA, LOL, CS or KOG match: the two teams compared stat by stat for
 * one mode (e.g. DOTA_OUTS, LOL_BATTLE) and battle.
 */
public class DotaOutsESportsFragment extends DataListFragment<OptionPercent> {

    private MatchBattleVM viewModel;
    private MatchInfo matchInfo;
    private String mode;
    private String battleId;

    public static DotaOutsESportsFragment newInstance(MatchInfo matchInfo, String mode, String battleId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("matchInfo", matchInfo);
        bundle.putString("mode", mode);
        bundle.putString("battleId", battleId);
        DotaOutsESportsFragment fragment = new DotaOutsESportsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void readArguments() {
        matchInfo = getArguments().getParcelable("matchInfo");
        mode = getArguments().getString("mode");
        battleId = getArguments().getString("battleId");
    }

    @Override
    protected void initViewModel() {
        viewModel = getViewModel(MatchBattleVM.class);
    }

    @Override
    protected BaseQuickAdapter<OptionPercent, ?> createAdapter() {
        return new OutsPercentListRcvAdapter(new ArrayList<>());
    }

    @Override
    protected LiveDataWrap<List<OptionPercent>> rows() {
        return viewModel.outs;
    }

    @Override
    protected void requestRows() {
        viewModel.loadOuts(matchInfo == null ? "" : matchInfo.getMatchId(), mode, battleId);
    }
}
