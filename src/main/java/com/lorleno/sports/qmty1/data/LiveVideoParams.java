package com.lorleno.sports.qmty1.data;

import java.io.Serializable;

public class LiveVideoParams implements Serializable {
    public String anchorId;
    public String leagueId;
    public String playUrl;
    public String recordId;
    public String thumbUrl;
    public String title;
    public String userId;

    public String getAnchorId() {
        return anchorId;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
