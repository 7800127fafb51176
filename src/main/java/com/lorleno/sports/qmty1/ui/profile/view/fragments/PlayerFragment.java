/*
 * Lists player statistics for one team and season in the RvBaseFragment RecyclerView layout. The
 * two ids travel through the arguments, are read in initData, and are passed by loadData to
 * PlayerVM.requestPlayers, whose playerStatList result fills playerAdapter.
 */
package com.lorleno.sports.qmty1.ui.profile.view.fragments;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.qmty1.ui.profile.adapter.PlayerAdapter;
import com.lorleno.sports.qmty1.ui.profile.data.PlayerStat;
import com.lorleno.sports.qmty1.ui.profile.presenter.PlayerVM;

import java.util.ArrayList;
import java.util.List;

/**
 * 球员
 * */
public class PlayerFragment extends RvBaseFragment {



    private PlayerAdapter playerAdapter = new PlayerAdapter(new ArrayList<>());

    private PlayerVM viewModel;

    /**
     * Set only in initData; if loadData runs earlier, it sends null ids to requestPlayers.
     */
    private String teamId;
    private String seasonId;

    public static PlayerFragment newInstance(String teamId, String seasonId) {

        Bundle args = new Bundle();
        PlayerFragment fragment = new PlayerFragment();
        args.putString("teamId", teamId);
        args.putString("seasonId", seasonId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initObserver() {
        viewModel.playerStatList.observe(this, new LiveDataObserver<List<PlayerStat>>() {
            @Override
            public void onError(int code, String error) {
                finishRefreshing();
                showError(error);
            }

            @Override
            public void onSuccess(List<PlayerStat> bean) {

                finishRefreshing();
                // Only null counts as empty here: an empty list still shows the content state,
                // with zero rows in the adapter.
                if (bean != null) {
                    showContent();
                    playerAdapter.setNewData(bean);
                } else {
                    showEmpty("");
                }
            }
        });
    }

    @Override
    protected void onRootViewCreated(View rootView) {

    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return playerAdapter;
    }

    @Override
    protected void loadData() {
        viewModel.requestPlayers(teamId,seasonId);
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        // Without arguments both ids stay null, and loadData then passes nulls to requestPlayers.
        if (arguments != null) {
            teamId = arguments.getString("teamId");
            seasonId = arguments.getString("seasonId");
        }
        super.initData();
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        viewModel = getViewModel(PlayerVM.class);
    }

}
