package com.lorleno.sports.qmty.ui.detail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lorleno.sports.baselib.api.data.MatchLibTeamSeason;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.qmty.data.MatchItemBean;
import com.lorleno.sports.qmty.ui.j.presenter.BasketBallPlayerDetailVM;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The match tab (比赛) of a player's page (basketball or football), in its plainest form: the
 * player's matches of the season picked on the page, one line each (date, teams and score).
 */
public class BasketballPlayerMatchFragment extends Fragment {

    private ArrayAdapter<String> rows;
    private BasketBallPlayerDetailVM viewModel;
    private MatchLibTeamSeason season;

    public static BasketballPlayerMatchFragment newInstance(String playerId, boolean isBasketball) {
        Bundle args = new Bundle();
        args.putString("playerId", playerId);
        args.putBoolean("isBasketball", isBasketball);
        BasketballPlayerMatchFragment fragment = new BasketballPlayerMatchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        rows = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(rows);
        // The page's own view model, so the matches come with the player's other data.
        viewModel = new ViewModelProvider(requireActivity()).get(BasketBallPlayerDetailVM.class);
        viewModel.matches.observe(getViewLifecycleOwner(), new LiveDataObserver<List<MatchItemBean>>() {
            @Override
            public void onDataChanged(List<MatchItemBean> matches) {
                SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                rows.clear();
                for (MatchItemBean m : matches) {
                    rows.add(day.format(new Date(m.matchTime)) + "  " + m.getHostTeamName() + " " + m.hostTeamScore
                            + ":" + m.guestTeamScore + " " + m.getGuestTeamName());
                }
            }
        });
        load();
        return list;
    }

    public void setSeason(MatchLibTeamSeason season) {
        this.season = season;
        load();
    }

    private void load() {
        if (viewModel != null && season != null) {
            viewModel.loadPlayerMatches(requireArguments().getString("playerId"), requireArguments().getBoolean("isBasketball"), season.getSeasonId());
        }
    }
}
