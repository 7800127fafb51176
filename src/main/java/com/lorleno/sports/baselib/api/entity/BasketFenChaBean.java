package com.lorleno.sports.baselib.api.entity;

/**
 * Basketball wins and losses of the two teams by points margin (analysis.adapter
 * .BasketScoreDiffAdapter).
 */
public class BasketFenChaBean {
    private String gap;
    private String homeTotal;
    private String homeWin;
    private String homeLose;
    private String awayTotal;
    private String awayWin;
    private String awayLose;

    public String getGap() {
        return gap;
    }

    public String getHomeTotal() {
        return homeTotal;
    }

    public String getHomeWin() {
        return homeWin;
    }

    public String getHomeLose() {
        return homeLose;
    }

    public String getAwayTotal() {
        return awayTotal;
    }

    public String getAwayWin() {
        return awayWin;
    }

    public String getAwayLose() {
        return awayLose;
    }
}
