package com.lorleno.sports.baselib.api.data;

import java.io.Serializable;

/** A season of a player's or team's statistics in the match library: its id and year (e.g. "2024-2025"). */
public class MatchLibTeamSeason implements Serializable {
    public String seasonId;
    public String year;

    public String getSeasonId() {
        return seasonId;
    }

    public String getYear() {
        return year;
    }
}
