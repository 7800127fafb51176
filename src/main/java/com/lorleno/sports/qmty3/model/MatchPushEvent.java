package com.lorleno.sports.qmty3.model;

/** Gson bean; holds only the members its callers use. */
public class MatchPushEvent {
    private int team;
    private int type;

    public int getTeam() {
        return team;
    }

    public int getType() {
        return type;
    }
}
