package com.lorleno.sports.qmty3.model;

import java.util.List;

/** Gson bean; holds only the members its callers use. */
public class MatchPush {
    private String battle;
    private List<MatchPushEvent> events;
    private String matchId;

    public String getBattle() {
        return battle;
    }

    public List<MatchPushEvent> getEvents() {
        return events;
    }

    public String getMatchId() {
        return matchId;
    }
}
