package com.lorleno.sports.qmty3.model;

/** Gson bean; holds only the members its callers use. */
public class MatchOdsLogData {
    private String awayColorRes;
    private String awayValue;
    private String homeColorRes;
    private String homeValue;
    private String reBack;
    private long updateTime;

    public String getAwayColorRes() {
        return awayColorRes;
    }

    public String getAwayValue() {
        return awayValue;
    }

    public String getHomeColorRes() {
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

    public void setAwayColorRes(String awayColorRes) {
        this.awayColorRes = awayColorRes;
    }

    public void setHomeColorRes(String homeColorRes) {
        this.homeColorRes = homeColorRes;
    }
}
