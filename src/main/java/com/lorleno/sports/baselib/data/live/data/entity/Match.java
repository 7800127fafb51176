package com.lorleno.sports.baselib.data.live.data.entity;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class Match implements Serializable {
    private int homeTeamScore;
    private String awayTeamScore;
    private String homeTeamLogo;
    private String homeTeamName;
    private String awayTeamLogo;
    private String awayTeamName;
    private Tournament tournament;
    private String matchTime;

    public int getHomeTeamScore() {
        return homeTeamScore;
    }

    public String getAwayTeamScore() {
        return awayTeamScore;
    }

    public String getHomeTeamLogo() {
        return homeTeamLogo;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public String getAwayTeamLogo() {
        return awayTeamLogo;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public Tournament getTournament() {
        return tournament;
    }

    public String getMatchTime() {
        return matchTime;
    }

    /** The match's league. */
    public static class Tournament implements Serializable {
        private String cnName;

        public String getCnName() {
            return cnName;
        }
    }
}
