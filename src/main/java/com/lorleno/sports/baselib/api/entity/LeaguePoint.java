package com.lorleno.sports.baselib.api.entity;

/**
 * A team's row of a league table (match analysis, analysis.adapter.LeaguePointAdapter and
 * LeaguePointAdapter2).
 */
public class LeaguePoint {
    private String leagueName;
    private String depart;
    private String teamRank;
    private String currTeamNameLen4;
    private String win;
    private String draw;
    private String lost;
    private String goal;
    private String lostGoal;
    private String point;
    private String points;
    private String lostPoints;
    private String continuousStatus;

    public String getLeagueName() {
        return leagueName;
    }

    public String getDepart() {
        return depart;
    }

    public String getTeamRank() {
        return teamRank;
    }

    public String getCurrTeamNameLen4() {
        return currTeamNameLen4;
    }

    public String getWin() {
        return win;
    }

    public String getDraw() {
        return draw;
    }

    public String getLost() {
        return lost;
    }

    public String getGoal() {
        return goal;
    }

    public String getLostGoal() {
        return lostGoal;
    }

    public String getPoint() {
        return point;
    }

    public String getPoints() {
        return points;
    }

    public String getLostPoints() {
        return lostPoints;
    }

    public String getContinuousStatus() {
        return continuousStatus;
    }
}
