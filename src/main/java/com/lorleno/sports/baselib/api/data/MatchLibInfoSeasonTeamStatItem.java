package com.lorleno.sports.baselib.api.data;

/** A team ranking of a league season (win rate, attack, defence): the best team and its value. */
public class MatchLibInfoSeasonTeamStatItem {
    public String name;
    public String teamName;
    public String value;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getTeamName() { return teamName; }
    public String getValue() { return value; }
}
