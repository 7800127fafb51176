package com.lorleno.sports.qmty3.model;

/** Gson bean; holds only the members its callers use. */
public class TournamentMatchListBean {
    public String awayTeamLogo;
    public String awayTeamName;
    public String awayTeamScore;
    public String bo;
    public int hasFollow;
    public int hasLive;
    public String homeTeamLogo;
    public String homeTeamName;
    public String homeTeamScore;
    public String id;
    public int lmtMode;
    public String matchTime;
    public int sportId;
    public String stageName;
    public String status;
}
