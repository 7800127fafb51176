package com.lorleno.sports.baselib.data;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class MatchSurvey implements Serializable {
    private int isHight;
    private int type;
    private int homeTeam;
    private int awayTeam;

    public int getIsHight() {
        return isHight;
    }

    public int getType() {
        return type;
    }

    public int getHomeTeam() {
        return homeTeam;
    }

    public int getAwayTeam() {
        return awayTeam;
    }
}
