package com.lorleno.sports.qmty2.model.entity;

/** Gson bean; holds only the members its callers use. */
public class MaterialPublishMatch implements java.io.Serializable {
    private String guestTeamRank;
    private String hostTeamRank;
    private String matchId;
    private String sportId;

    public MaterialPublishMatch() {
    }

    public MaterialPublishMatch(String matchId, String sportId) {
        this.matchId = matchId;
        this.sportId = sportId;
    }

    public String getGuestTeamRank() {
        return guestTeamRank;
    }

    public String getHostTeamRank() {
        return hostTeamRank;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setGuestTeamRank(String guestTeamRank) {
        this.guestTeamRank = guestTeamRank;
    }

    public void setHostTeamRank(String hostTeamRank) {
        this.hostTeamRank = hostTeamRank;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }
}
