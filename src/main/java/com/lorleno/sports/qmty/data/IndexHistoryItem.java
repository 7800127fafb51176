package com.lorleno.sports.qmty.data;

import java.io.Serializable;

/** A past match on the same odds (odds history row): teams, score, league, time, the odds and the result. */
public class IndexHistoryItem implements Serializable {
    private String hostTeamName;
    private String guestTeamName;
    private String hostTeamScore;
    private String guestTeamScore;
    private String matchTime;
    private String leagueName;
    private String ovalue;
    private String result;
    private String ovalueForType1;
    private String ovalueForType2;
    private String ovalueForTypeX;

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getHostTeamScore() {
        return hostTeamScore;
    }

    public String getGuestTeamScore() {
        return guestTeamScore;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getOvalue() {
        return ovalue;
    }

    public String getResult() {
        return result;
    }

    public String getOvalueForType1() {
        return ovalueForType1;
    }

    public String getOvalueForType2() {
        return ovalueForType2;
    }

    public String getOvalueForTypeX() {
        return ovalueForTypeX;
    }
}
