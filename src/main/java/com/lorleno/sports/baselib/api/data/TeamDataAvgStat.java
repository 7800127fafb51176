package com.lorleno.sports.baselib.api.data;

/** A team's season averages in the match library; the data tab shows each through a view tagged with its getter's name. */
public class TeamDataAvgStat {
    public String ballPossession;

    public String getBallPossession() {
        return ballPossession;
    }
}
