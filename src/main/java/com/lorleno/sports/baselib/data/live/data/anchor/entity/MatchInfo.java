package com.lorleno.sports.baselib.data.live.data.anchor.entity;

import java.io.Serializable;
import java.util.List;

/** Gson bean; holds only the members its callers use. */
public class MatchInfo implements Serializable {
    private String matchId;
    private boolean userIsAppointment;
    private String matchDate;
    private boolean last;
    private String matchTime;
    private String leagueName;
    private String status;
    private String hostTeamScore;
    private String guestTeamScore;
    private String sportType;
    private String statusCode;
    private String guestTeamLogo;
    private String guestTeamName;
    private String hostTeamLogo;
    private String hostTeamName;
    private List<AnchorInfo2> anchors;

    public String getMatchId() {
        return matchId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getStatus() {
        return status;
    }

    public String getHostTeamScore() {
        return hostTeamScore;
    }

    public String getGuestTeamScore() {
        return guestTeamScore;
    }

    public String getSportType() {
        return sportType;
    }

    public boolean isUserIsAppointment() {
        return userIsAppointment;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public List<AnchorInfo2> getAnchors() {
        return anchors;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public void setUserIsAppointment(boolean userIsAppointment) {
        this.userIsAppointment = userIsAppointment;
    }

    /** A reservation can still be made: the match starts (match time, in ms) in the future. */
    public boolean enableAppointment() {
        try {
            return Long.parseLong(matchTime) > System.currentTimeMillis();
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }
}
