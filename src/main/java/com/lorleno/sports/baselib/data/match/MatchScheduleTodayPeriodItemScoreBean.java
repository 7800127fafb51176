package com.lorleno.sports.baselib.data.match;

import java.io.Serializable;

/** One period's score: team1 is the home side, team2 the away side. */
public class MatchScheduleTodayPeriodItemScoreBean implements Serializable {
    private int team1;
    private int team2;

    public MatchScheduleTodayPeriodItemScoreBean(int team1, int team2) {
        this.team1 = team1;
        this.team2 = team2;
    }

    public int getTeam1() {
        return team1;
    }

    public int getTeam2() {
        return team2;
    }

    public void setTeam1(int team1) {
        this.team1 = team1;
    }

    public void setTeam2(int team2) {
        this.team2 = team2;
    }
}
