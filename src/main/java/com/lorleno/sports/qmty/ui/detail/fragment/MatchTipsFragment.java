package com.lorleno.sports.qmty.ui.detail.fragment;

/**
 * The football match detail's tips tab (情报), in its plainest form (see MatchTeamsFragment).
 */
public class MatchTipsFragment extends MatchTeamsFragment {

    public static MatchTipsFragment newInstance(int matchId, String hostTeamName, String guestTeamName) {
        return withTeams(new MatchTipsFragment(), hostTeamName, guestTeamName);
    }
}
