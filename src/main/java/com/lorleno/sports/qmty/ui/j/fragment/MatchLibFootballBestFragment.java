package com.lorleno.sports.qmty.ui.j.fragment;

import android.os.Bundle;

import com.lorleno.sports.qmty.ui.j.presenter.MatchLibSeasonVM;

/** The best tab of a football league's detail: the season's best players. */
public class MatchLibFootballBestFragment extends MatchLibRankFragment {

    public static MatchLibFootballBestFragment newInstance(int sportType) {
        Bundle args = new Bundle();
        args.putInt("MATCH_LIB_SPORT_TYPE", sportType);
        MatchLibFootballBestFragment fragment = new MatchLibFootballBestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String rankUrl() {
        return MatchLibSeasonVM.BEST_URL;
    }
}
