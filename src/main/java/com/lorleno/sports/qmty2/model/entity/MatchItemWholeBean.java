package com.lorleno.sports.qmty2.model.entity;

import com.lorleno.sports.qmty2.entity.OdsBean;

import java.util.List;

/** Gson bean; holds only the members its callers use. */
public class MatchItemWholeBean {
    private String guestTeamLogo;
    private String guestTeamName;
    private String hostTeamLogo;
    private String hostTeamName;
    private int informationCount;
    private String leagueName;
    private int matchId;
    private String matchTime;
    private List<OdsBean> ods;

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

    public int getInformationCount() {
        return informationCount;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public int getMatchId() {
        return matchId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public List<OdsBean> getOds() {
        return ods;
    }
}
