package com.lorleno.sports.baselib.data.match;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class MatchScheduleTodayPeriodItemScoreBean implements Serializable {
    private String team1;
    private String team2;

    public String getTeam1() {
        return team1;
    }

    public String getTeam2() {
        return team2;
    }
}
