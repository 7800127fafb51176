package com.lorleno.sports.baselib.data.live.data.entity;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class AnchorAppointment implements Serializable {
    private String matchId;
    private String tournamentName;
    private String matchTime;
    private boolean userIsAppointment;
    private String status;
    private String statusCode;
    private String sportId;
    private String hostTeamLogo;
    private String hostTeamName;
    private String guestTeamLogo;
    private String guestTeamName;

    public String getTournamentName() {
        return tournamentName;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public boolean isUserIsAppointment() {
        return userIsAppointment;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getSportId() {
        return sportId;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setUserIsAppointment(boolean userIsAppointment) {
        this.userIsAppointment = userIsAppointment;
    }
}
