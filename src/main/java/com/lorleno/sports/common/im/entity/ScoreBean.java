package com.lorleno.sports.common.im.entity;

import java.io.Serializable;

/** A pair of counts for the home (team1) and away (team2) side: a score, corner kicks, cards. */
public class ScoreBean implements Serializable {
    public int team1;
    public int team2;
    /** The minute played (seconds of play) when the pair last changed; 0 when unknown. */
    public long time;

    public ScoreBean() {
    }

    public ScoreBean(int team1, int team2) {
        this.team1 = team1;
        this.team2 = team2;
    }

    public int getTeam1() {
        return team1;
    }

    public int getTeam2() {
        return team2;
    }

    public long getTime() {
        return time;
    }
}
