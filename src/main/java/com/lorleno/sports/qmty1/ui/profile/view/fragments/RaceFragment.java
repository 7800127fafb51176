/*
 * Lists a club's season fixtures: teamId and seasonId come from the arguments in initData,
 * loadData sends them to RaceVM.requestRaces, and the raceList result fills raceAdapter inside the
 * RvBaseFragment layout.
 */
package com.lorleno.sports.qmty1.ui.profile.view.fragments;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.qmty1.ui.profile.adapter.RaceAdapter;
import com.lorleno.sports.qmty1.ui.profile.data.ClubSeasonAgendaBean;
import com.lorleno.sports.qmty1.ui.profile.presenter.RaceVM;

import java.util.ArrayList;
import java.util.List;

/**
 * 俱乐部 赛程
 */
public class RaceFragment extends RvBaseFragment {


    private RaceAdapter raceAdapter = new RaceAdapter(new ArrayList<>());
    private RaceVM viewModel;

    /**
     * Both are read only in initData and stay null when the fragment has no arguments, in which
     * case loadData sends null ids.
     */
    private String teamId;
    private String seasonId;

    public static RaceFragment newInstance(String teamId, String seasonId) {

        Bundle args = new Bundle();
        RaceFragment fragment = new RaceFragment();
        args.putString("teamId", teamId);
        args.putString("seasonId", seasonId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initObserver() {
        viewModel.raceList.observe(this, new LiveDataObserver<List<ClubSeasonAgendaBean>>() {
            @Override
            public void onError(int code, String error) {
                finishRefreshing();
                // The error text from the view model is dropped; the error state is shown with a
                // blank message.
                showError("");
            }

            @Override
            public void onSuccess(List<ClubSeasonAgendaBean> bean) {

                finishRefreshing();
                // A null list and an empty one, such as a season with no fixtures, both show the
                // empty state instead of an empty list.
                if (bean != null && bean.size() > 0) {
                    showContent();
                    raceAdapter.setNewData(bean);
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
        return raceAdapter;
    }

    @Override
    protected void loadData() {
        viewModel.requestRaces(teamId, seasonId);
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            teamId = arguments.getString("teamId");
            seasonId = arguments.getString("seasonId");
        }
        super.initData();
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        viewModel = getViewModel(RaceVM.class);
    }

}
