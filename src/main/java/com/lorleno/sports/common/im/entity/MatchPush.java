package com.lorleno.sports.common.im.entity;

/**
 * Fields shared by the pushed football score, status and static-score beans (PsScore, PsStatus,
 * FootballScore): the match, its teams, the score pairs and the status.
 */
public class MatchPush {
    public int matchId;
    public int sportId;
    public String uiShowTime;
    public String hostTeamName;
    public String guestTeamName;
    public String enHostTeamName;
    public String enGuestTeamName;
    public String tcHostTeamName;
    public String tcGuestTeamName;
    public long matchTime;
    public int hostTeamScore;
    public int guestTeamScore;
    public int hostTeamNormalTimeScore;
    public int guestTeamNormalTimeScore;
    public int timePlayed;
    public int status;
    public int statusCode;
    public String statusDesc;
    public ScoreBean currentScore;
    public ScoreBean halfScore;
    public ScoreBean cornerKicks;
    public ScoreBean yellowCards;
    public ScoreBean redCards;
    public ScoreBean overtime;
    public ScoreBean penalties;
    /** True when the host side scored the goal that this push reports. */
    private boolean hostScore;

    public int getMatchId() {
        return matchId;
    }

    public int getSportId() {
        return sportId;
    }

    public int getHostTeamNormalTimeScore() {
        return hostTeamNormalTimeScore;
    }

    public int getGuestTeamNormalTimeScore() {
        return guestTeamNormalTimeScore;
    }

    public int getTimePlayed() {
        return timePlayed;
    }

    public int getStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public ScoreBean getCurrentScore() {
        return currentScore;
    }

    public ScoreBean getHalfScore() {
        return halfScore;
    }

    public ScoreBean getCornerKicks() {
        return cornerKicks;
    }

    public ScoreBean getYellowCards() {
        return yellowCards;
    }

    public ScoreBean getRedCards() {
        return redCards;
    }

    public ScoreBean getOvertime() {
        return overtime;
    }

    public ScoreBean getPenalties() {
        return penalties;
    }

    public String getTcHostTeamName() {
        return tcHostTeamName;
    }

    public String getTcGuestTeamName() {
        return tcGuestTeamName;
    }

    public boolean isHostScore() {
        return hostScore;
    }

    public void setHostScore(boolean hostScore) {
        this.hostScore = hostScore;
    }
}
