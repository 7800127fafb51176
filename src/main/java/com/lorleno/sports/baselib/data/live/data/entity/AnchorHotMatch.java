package com.lorleno.sports.baselib.data.live.data.entity;

import com.lorleno.sports.anchor.AnchorInfo;
import java.io.Serializable;
import java.util.List;

/** Gson bean; holds only the members its callers use. */
public class AnchorHotMatch implements Serializable {
    private String matchId;
    private boolean userIsAppointment;
    private String hostTeamScore;
    private String guestTeamScore;
    private String hostTeamName;
    private String guestTeamName;
    private String hostTeamLogo;
    private String guestTeamLogo;
    private String leagueName;
    private List<AnchorInfo> list;
    private String status;
    private String matchTime;
    private String sportType;

    public String getMatchId() {
        return matchId;
    }

    public String getHostTeamScore() {
        return hostTeamScore;
    }

    public String getGuestTeamScore() {
        return guestTeamScore;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public List<AnchorInfo> getList() {
        return list;
    }

    public String getStatus() {
        return status;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public boolean isUserIsAppointment() {
        return userIsAppointment;
    }

    public String getSportType() {
        return sportType;
    }

    public void setUserIsAppointment(boolean userIsAppointment) {
        this.userIsAppointment = userIsAppointment;
    }
}
