package com.lorleno.sports.qmty2.model.entity;

/** Gson bean; holds only the members its callers use. */
public class MaterialRankRule {
    private String hitrowListLimit;
    private String hitrowListLowestHitrowTimes;
    private String hitrowListLowestWeeklyPublish;
    private String responseListLimit;
    private String responseListLowestResponserate;
    private String responseListLowestWeeklyPublish;
    private String wRateListLimit;
    private String wRateListLowestHitrate;
    private String wRateListLowestWeeklyPublish;

    public String getHitrowListLimit() {
        return hitrowListLimit;
    }

    public String getHitrowListLowestHitrowTimes() {
        return hitrowListLowestHitrowTimes;
    }

    public String getHitrowListLowestWeeklyPublish() {
        return hitrowListLowestWeeklyPublish;
    }

    public String getResponseListLimit() {
        return responseListLimit;
    }

    public String getResponseListLowestResponserate() {
        return responseListLowestResponserate;
    }

    public String getResponseListLowestWeeklyPublish() {
        return responseListLowestWeeklyPublish;
    }

    public String getWRateListLimit() {
        return wRateListLimit;
    }

    public String getWRateListLowestHitrate() {
        return wRateListLowestHitrate;
    }

    public String getWRateListLowestWeeklyPublish() {
        return wRateListLowestWeeklyPublish;
    }
}
