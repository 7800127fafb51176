/*
 * Shows a basketball team's coach card and a player list inside MatchLibTeamDetailActivity, using
 * the activity's shared view model. loadData takes the season from the activity and requests the
 * coach and the players; two observers then render whatever each request produces. The coach card
 * is hidden when there is no usable coach. The player list is handed to the adapter with a leading
 * item of type 1, and the placeholder shows an empty message when there are no players.
 */
package com.lorleno.sports.qmty.ui.j.fragment;

import app.network.AppConfig;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleno.sports.baselib.api.data.Coach;
import com.lorleno.sports.baselib.api.data.TeamDataBasketPlayer;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshIntervalFragment;
import com.lorleno.sports.qmty.ui.j.activity.MatchLibTeamDetailActivity;
import com.lorleno.sports.qmty.ui.j.adapter.MatchLibTeamDetailLineupBasketBallAdapter;
import com.lorleno.sports.qmty.ui.j.presenter.MatchLibTeamDetailVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.core.prefs.ImageLoader;

import java.util.Collection;
import java.util.LinkedList;

import res.IdRes2;
import res.LayoutRes;

public class MatchLibTeamDetailLineupBasketBallFragment extends BaseRefreshIntervalFragment {
    private MatchLibTeamDetailVM viewModel;
    RecyclerView recyclerView;
    PlaceholderView placeholder;
    /**
     * Created with null data; its items are supplied later through setNewData in the players
     * observer.
     */
    MatchLibTeamDetailLineupBasketBallAdapter adapter = new MatchLibTeamDetailLineupBasketBallAdapter(null);

    private int teamId;
    private String seasonId="";
    private int matchType;


    @Override
    protected void parseArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // The current field values serve as defaults, so values set by newInstance stay in
            // place when a key is missing.
            teamId = args.getInt("teamId", teamId);
            seasonId = args.getString("seasonId", seasonId);
            matchType = args.getInt("matchType", matchType);
        }
    }

    @Override
    public void initViewModel() {
        viewModel = ((MatchLibTeamDetailActivity) getActivity()).getViewModel();
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return (SmartRefreshLayout) findView(IdRes2.refresh_layout);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void observeData() {
        viewModel.coach.observe(this, res -> {
            Coach coach = res.getData();

            // A coach without a name hides the whole card, even if other fields are present.
            if (coach == null || TextUtils.isEmpty(coach.getCnName())) {
                findView(IdRes2.coach_layout).setVisibility(View.GONE);
                return;
            }
            findView(IdRes2.coach_layout).setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(coach.getPicUrl())) {
                ImageLoader.loadImage(context, coach.getPicUrl(), (ImageView) findView(IdRes2.coach_avatar));
            }

            ((TextView) findView(IdRes2.coach_name)).setText(coach.getCnName());

            String tag = "";
            // Builds "age岁" and then "、nationality", so a coach with no age but a nationality
            // shows text starting with the separator.
            if (coach.getAge() == null) {
                tag = "";
            } else {
                tag += coach.getAge() + "岁";
            }

            if (coach.getNationality() != null) {
                tag += "、" + coach.getNationality();
            }

            ((TextView) findView(IdRes2.coach_info)).setText(tag);

            //起执教
            String startTime = TextUtils.isEmpty(coach.getStart()) ? "--" : coach.getStart().split(" ")[0];
            ((TextView) findView(IdRes2.coach_start)).setText(startTime + "起执教");

            //胜率
            ((TextView) findView(IdRes2.coach_win_rate)).setText(AppConfig.WIN_RATE_PREFIX + coach.getWRate() + "%");
        });

        viewModel.players.observe(this, res -> {
            // The player observer uses recyclerView and placeholder, which are assigned in
            // initView.
            if (res.getData() != null) {

                if (res.getData().size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    placeholder.showEmpty("暂无数据");
                } else {
                    placeholder.hide();
                    recyclerView.setVisibility(View.VISIBLE);
                }

                // A fresh item with type 1 is placed before the players, so the adapter always
                // receives at least one item, even when the list is empty.
                LinkedList< TeamDataBasketPlayer >list=new LinkedList< TeamDataBasketPlayer >();
                TeamDataBasketPlayer p=new TeamDataBasketPlayer();
                p.setItemType(1);
                list.add(p);

                // The cast assumes that the resource's data holds TeamDataBasketPlayer items.
                list.addAll((Collection<? extends TeamDataBasketPlayer>) res.getData());

                adapter.setNewData(list);
            } else {
                recyclerView.setVisibility(View.GONE);
                placeholder.showEmpty("暂无数据");
            }
        });
    }

    @Override
    protected void loadData() {
        // Like the football fragment, this replaces the season from the arguments with the
        // activity's current season before loading.
        seasonId = ((MatchLibTeamDetailActivity) getActivity()).getSeasonId();
        // The coach is requested per team and match type only, while the players also depend on
        // the season.
        viewModel.loadCoach(teamId, matchType);
        viewModel.loadPlayers(teamId, seasonId);
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_match_lib_team_detail_lineup_basketball;
    }

    @Override
    protected void initView() {
        ((SmartRefreshLayout) findView(IdRes2.refresh_layout)).setEnableRefresh(enableRefresh());
        ((SmartRefreshLayout) findView(IdRes2.refresh_layout)).setEnableLoadMore(enableLoadMore());

        recyclerView = (RecyclerView) findView(IdRes2.recycler_view);
        // A vertical, non-reversed list.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        placeholder = (PlaceholderView) findView(IdRes2.lineup_placeholder);
    }

    /**
     * The values are stored in plain fields and in fragment arguments.
     */
    public static MatchLibTeamDetailLineupBasketBallFragment newInstance(int teamId, String seasonId, int matchType) {
        MatchLibTeamDetailLineupBasketBallFragment fragment = new MatchLibTeamDetailLineupBasketBallFragment();
        // The values are set on the fields here and also stored in the arguments, where
        // parseArguments reads them back with these fields as defaults.
        fragment.teamId = teamId;
        fragment.seasonId = seasonId;
        fragment.matchType = matchType;
        Bundle args = new Bundle();
        args.putInt("teamId", teamId);
        args.putString("seasonId", seasonId);
        args.putInt("matchType", matchType);
        fragment.setArguments(args);
        return fragment;
    }
}
