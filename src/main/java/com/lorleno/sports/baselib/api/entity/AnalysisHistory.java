package com.lorleno.sports.baselib.api.entity;

import java.util.List;

/**
 * A team's past matches (head-to-head or recent ones) for the match analysis tables, and the
 * id of the team they are seen from.
 */
public class AnalysisHistory {
    private List<MatchTeamInfo> matches;
    private String currTeamId;

    public List<MatchTeamInfo> getMatches() {
        return matches;
    }

    public String getCurrTeamId() {
        return currTeamId;
    }
}
