package com.lorleno.sports.baselib.api.data;

import java.util.List;

/** The matches of one group and round of a league season, with the group and round they belong to. */
public class ScheduleMatchResponse {
    public String currGroupId;
    public String currRound;
    public List<ScheduleMatch> matches;

    public String getCurrGroupId() {
        return currGroupId;
    }

    public String getCurrRound() {
        return currRound;
    }

    public List<ScheduleMatch> getMatches() {
        return matches;
    }
}
