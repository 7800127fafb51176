package com.lorleno.sports.base.utils.launcher.entity;

import java.io.Serializable;

/** What the league detail screen (extra "params") shows: sport, league, season and the first tab. */
public class MatchLibDetailParams implements Serializable {
    private final int sportType;
    private final String leagueId;
    private final String seasonId;
    private int tabIndex;

    public MatchLibDetailParams(int sportType, String leagueId, String seasonId) {
        this.sportType = sportType;
        this.leagueId = leagueId;
        this.seasonId = seasonId;
    }

    public int getSportType() {
        return sportType;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }
}
