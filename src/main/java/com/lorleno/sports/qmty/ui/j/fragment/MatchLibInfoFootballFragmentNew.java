package com.lorleno.sports.qmty.ui.j.fragment;

import android.os.Bundle;

/** The football info tab of the league detail, opened on a season. */
public class MatchLibInfoFootballFragmentNew extends MatchLibInfoFootballFragment {

    public static MatchLibInfoFootballFragmentNew newInstance(String seasonId) {
        Bundle args = new Bundle();
        args.putString("MATCH_SEASON_ID", seasonId);
        MatchLibInfoFootballFragmentNew fragment = new MatchLibInfoFootballFragmentNew();
        fragment.setArguments(args);
        return fragment;
    }
}
