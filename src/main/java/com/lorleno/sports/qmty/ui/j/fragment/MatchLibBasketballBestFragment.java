package com.lorleno.sports.qmty.ui.j.fragment;

import android.os.Bundle;

import com.lorleno.sports.qmty.ui.j.presenter.MatchLibSeasonVM;

/** The best tab of a basketball league's detail: the season's best players. */
public class MatchLibBasketballBestFragment extends MatchLibRankFragment {

    public static MatchLibBasketballBestFragment newInstance(int sportType) {
        Bundle args = new Bundle();
        args.putInt("MATCH_LIB_SPORT_TYPE", sportType);
        MatchLibBasketballBestFragment fragment = new MatchLibBasketballBestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String rankUrl() {
        return MatchLibSeasonVM.BEST_URL;
    }
}
