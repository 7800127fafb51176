package com.lorleno.sports.anchor;

import java.io.Serializable;

/**
 * One recorded live of an anchor: its titles, cover, play address, start time, duration (ms) and
 * its view and barrage counts.
 */
public class AnchorRecordBean implements Serializable {

    private String id;
    private String leagueId;
    private String title;
    private String liveTitle;
    private String recordImg;
    private RandomAnchorInfo.PlayAddr recordAddr;
    private String openDate;
    private String totalTime;
    private String browseNum;
    private String barrageCount;

    public String getId() {
        return id;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getTitle() {
        return title;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public String getRecordImg() {
        return recordImg;
    }

    public RandomAnchorInfo.PlayAddr getRecordAddr() {
        return recordAddr;
    }

    public String getOpenDate() {
        return openDate;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public String getBrowseNum() {
        return browseNum;
    }

    public String getBarrageCount() {
        return barrageCount;
    }
}
