package com.lorleno.sports.qmty.ui.detail.fragment;

import com.lorleno.sports.qmty.data.MatchItemBean;

/**
 * The football match detail's lineup tab (阵容), in its plainest form (see MatchTeamsFragment).
 */
public class FootballMatchBattleArrayFragment extends MatchTeamsFragment {

    public static FootballMatchBattleArrayFragment newInstance(MatchItemBean match, int sportType) {
        return withMatch(new FootballMatchBattleArrayFragment(), match);
    }
}
