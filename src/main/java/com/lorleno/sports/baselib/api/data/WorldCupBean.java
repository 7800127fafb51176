package com.lorleno.sports.baselib.api.data;

/**
 * A featured event (league) that gets its own tab on the match home (stage one) or the material
 * home (stage two).
 */
public class WorldCupBean {
    private int leagueId;
    private String leagueName;
    private int sportType;

    public int getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public int getSportType() {
        return sportType;
    }
}
