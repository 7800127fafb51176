package com.lorleno.sports.baselib.api.data;

import java.io.Serializable;

/**
 * A match of a league round in the match library's schedule: its start (matchTime in millis;
 * startDate and startTime are derived from it for the list), the teams, the score, the corners
 * (football) and the two odds columns (first, second). Scores are empty before the start.
 */
public class ScheduleMatch implements Serializable {
    public String matchId;
    public long matchTime;
    public String startDate;
    public String startTime;
    public String hostTeamName;
    public String guestTeamName;
    public String hostScore;
    public String guestScore;
    public String corner;
    public String first;
    public String second;

    public String getMatchId() {
        return matchId;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
