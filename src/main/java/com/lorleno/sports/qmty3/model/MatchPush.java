package com.lorleno.sports.qmty3.model;

import java.util.List;

/** Gson bean; holds only the members its callers use. */
public class MatchPush {
    private Battle battle;
    private List<MatchPushEvent> events;
    private String matchId;

    public Battle getBattle() {
        return battle;
    }

    public List<MatchPushEvent> getEvents() {
        return events;
    }

    public String getMatchId() {
        return matchId;
    }

    public static class Battle {
        private String hostScore;
        private String awayScore;

        public String getHostScore() {
            return hostScore;
        }

        public String getAwayScore() {
            return awayScore;
        }
    }
}
