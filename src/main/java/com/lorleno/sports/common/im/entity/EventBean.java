package com.lorleno.sports.common.im.entity;

/**
 * Gson bean of a pushed football match event (goal, card), also built by the match screen for a
 * score change (event type 30): which team (1 host, 2 guest), the score after it, the team names
 * in each language, and when it happened (seconds played, match start time).
 */
public class EventBean {
    public int matchId;
    public int eventType;
    public int team;
    public int homeNum;
    public int awayNum;
    public int totalNum;
    public String homeTeamName;
    public String tcHostTeamName;
    public String enHomeTeamName;
    public String awayTeamName;
    public String tcAwayTeamName;
    public String enAwayTeamName;
    public long occurTime;
    public long matchTime;

    public EventBean() {
    }

    public EventBean(int matchId, int team, String homeTeamName, String tcHostTeamName, String enHomeTeamName,
                     String awayTeamName, String tcAwayTeamName, String enAwayTeamName, int homeNum, int awayNum,
                     long occurTime, long matchTime) {
        this.matchId = matchId;
        this.team = team;
        this.homeTeamName = homeTeamName;
        this.tcHostTeamName = tcHostTeamName;
        this.enHomeTeamName = enHomeTeamName;
        this.awayTeamName = awayTeamName;
        this.tcAwayTeamName = tcAwayTeamName;
        this.enAwayTeamName = enAwayTeamName;
        this.homeNum = homeNum;
        this.awayNum = awayNum;
        this.occurTime = occurTime;
        this.matchTime = matchTime;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getHomeNum() {
        return homeNum;
    }

    public int getAwayNum() {
        return awayNum;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }
}
