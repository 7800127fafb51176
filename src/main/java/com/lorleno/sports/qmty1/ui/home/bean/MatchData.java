package com.lorleno.sports.qmty1.ui.home.bean;

import java.io.Serializable;

public class MatchData implements Serializable {
    public String guestTeamLogo;
    public String guestTeamName;
    public int guestTeamScore;
    public int hasLive;
    public String hostTeamLogo;
    public String hostTeamName;
    public int hostTeamScore;
    public String leagueName;
    public int lmtMode;
    public int matchId;
    public int matchStatus;
    public String matchStatusDesc;
    public String matchTime;
    public int sportId;

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public int getHasLive() {
        return hasLive;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public int getLmtMode() {
        return lmtMode;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public String getMatchStatusDesc() {
        return matchStatusDesc;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public int getSportId() {
        return sportId;
    }
}
