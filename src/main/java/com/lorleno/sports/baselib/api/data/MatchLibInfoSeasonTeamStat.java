package com.lorleno.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

/** The team rankings of a league season: by win rate, attack and defence. */
public class MatchLibInfoSeasonTeamStat {
    @SerializedName("wRate")
    public MatchLibInfoSeasonTeamStatItem wRate;
    public MatchLibInfoSeasonTeamStatItem attack;
    public MatchLibInfoSeasonTeamStatItem defend;

    public MatchLibInfoSeasonTeamStatItem getWRate() { return wRate; }
    public MatchLibInfoSeasonTeamStatItem getAttack() { return attack; }
    public MatchLibInfoSeasonTeamStatItem getDefend() { return defend; }
}
