package com.lorleno.sports.baselib.api.entity;

import java.util.List;

/**
 * A team's recent matches for analysis.adapter.TeamRecentMatchAdapter.
 */
public class RecentHistory {
    private List<MatchTeamInfo> matches;

    public List<MatchTeamInfo> getMatches() {
        return matches;
    }
}
