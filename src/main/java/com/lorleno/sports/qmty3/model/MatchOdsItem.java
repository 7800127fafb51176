package com.lorleno.sports.qmty3.model;

/** Gson bean; holds only the members its callers use. */
public class MatchOdsItem {
    private int awayTeamAOdsUp;
    private int awayTeamAOdsUp0;
    private float awayValue;
    private String awayValue0;
    private int battleId;
    private String companyName;
    private int homeTeamAOdsUp;
    private int homeTeamAOdsUp0;
    private float homeValue;
    private int homeValue0;
    private String id;

    public int getAwayTeamAOdsUp() {
        return awayTeamAOdsUp;
    }

    public int getAwayTeamAOdsUp0() {
        return awayTeamAOdsUp0;
    }

    public float getAwayValue() {
        return awayValue;
    }

    public String getAwayValue0() {
        return awayValue0;
    }

    public int getBattleId() {
        return battleId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getHomeTeamAOdsUp() {
        return homeTeamAOdsUp;
    }

    public int getHomeTeamAOdsUp0() {
        return homeTeamAOdsUp0;
    }

    public float getHomeValue() {
        return homeValue;
    }

    public int getHomeValue0() {
        return homeValue0;
    }

    public String getId() {
        return id;
    }

    public void setAwayTeamAOdsUp(int awayTeamAOdsUp) {
        this.awayTeamAOdsUp = awayTeamAOdsUp;
    }

    public void setAwayTeamAOdsUp0(int awayTeamAOdsUp0) {
        this.awayTeamAOdsUp0 = awayTeamAOdsUp0;
    }

    public void setHomeTeamAOdsUp(int homeTeamAOdsUp) {
        this.homeTeamAOdsUp = homeTeamAOdsUp;
    }

    public void setHomeTeamAOdsUp0(int homeTeamAOdsUp0) {
        this.homeTeamAOdsUp0 = homeTeamAOdsUp0;
    }
}
