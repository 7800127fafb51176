package com.lorleno.sports.qmty3.model;

/** Gson bean; holds only the members its callers use. */
public class CompetitionTeamWorldRanking {
    public int changeType;
    public String countryLogo;
    public String rankChange;
    public String score;
    public int teamId;
    public String teamLogo;
    public String teamName;
}
