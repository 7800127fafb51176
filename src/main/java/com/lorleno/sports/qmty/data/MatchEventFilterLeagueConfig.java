package com.lorleno.sports.qmty.data;

import com.lorleno.sports.baselib.data.match.MatchFilterConfig;

import java.io.Serializable;

/** A filter chosen on the match filter screen, posted to the score lists of its sport. */
public class MatchEventFilterLeagueConfig implements Serializable {
    private final MatchFilterConfig macthFilterConfig;
    private final int sportType;

    public MatchEventFilterLeagueConfig(MatchFilterConfig macthFilterConfig, int sportType) {
        this.macthFilterConfig = macthFilterConfig;
        this.sportType = sportType;
    }

    public MatchFilterConfig getMacthFilterConfig() {
        return macthFilterConfig;
    }

    public int getSportType() {
        return sportType;
    }
}
