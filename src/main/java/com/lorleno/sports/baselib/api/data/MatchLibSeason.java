package com.lorleno.sports.baselib.api.data;

import java.io.Serializable;

/** A season of a league in the match library: its id and its name (e.g. "2024/2025"). */
public class MatchLibSeason implements Serializable {
    public String seasonId;
    public String seasonName;

    public String getSeasonId() {
        return seasonId;
    }

    public String getSeasonName() {
        return seasonName;
    }
}
