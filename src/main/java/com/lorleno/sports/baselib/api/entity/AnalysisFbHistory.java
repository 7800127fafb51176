package com.lorleno.sports.baselib.api.entity;

import java.util.List;

/**
 * Past football matches of a team for analysis.adapter.HistoryMatchAdapter.
 */
public class AnalysisFbHistory {
    private List<MatchTeamInfo> matches;

    public List<MatchTeamInfo> getMatches() {
        return matches;
    }
}
