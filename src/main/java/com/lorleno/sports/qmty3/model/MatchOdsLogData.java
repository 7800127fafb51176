package com.lorleno.sports.qmty3.model;

/** Gson bean; holds only the members its callers use. */
public class MatchOdsLogData {
    private int awayColorRes;
    private String awayValue;
    private int homeColorRes;
    private String homeValue;
    private String reBack;
    private long updateTime;

    public int getAwayColorRes() {
        return awayColorRes;
    }

    public String getAwayValue() {
        return awayValue;
    }

    public int getHomeColorRes() {
        return homeColorRes;
    }

    public String getHomeValue() {
        return homeValue;
    }

    public String getReBack() {
        return reBack;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setAwayColorRes(int awayColorRes) {
        this.awayColorRes = awayColorRes;
    }

    public void setHomeColorRes(int homeColorRes) {
        this.homeColorRes = homeColorRes;
    }
}
