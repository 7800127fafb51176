package com.lorleno.sports.baselib.api.data;

/** A season choice of a team's data tab: its label and the season id(s) it covers. */
public class MatchLibTeamTabSelect {
    public String selectName;
    public String seasonIdArray;

    public String getSelectName() {
        return selectName;
    }

    public String getSeasonIdArray() {
        return seasonIdArray;
    }
}
