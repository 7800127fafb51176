package com.lorleno.sports.baselib.api.data;

/** A row of a league season's player ranking or best list: place, player, team and the ranked value. */
public class MatchLibPlayerRank {
    public String rank;
    public String playerName;
    public String teamName;
    public String value;
}
