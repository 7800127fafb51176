package com.lorleno.sports.qmty3.model;

import java.util.List;

/** Gson bean; holds only the members its callers use. */
public class CompetitionTeamMemberBean {
    private String competetionTeamName;
    public List<Players> players;
    public int teamId;
    public String teamLogo;

    public String getCompetetionTeamName() {
        return competetionTeamName;
    }

    public static class Players {
        private String playerName;
        public String logo;

        public String getPlayerName() {
            return playerName;
        }
    }
}
