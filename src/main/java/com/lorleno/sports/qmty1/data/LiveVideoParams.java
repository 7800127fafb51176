package com.lorleno.sports.qmty1.data;

import java.io.Serializable;

public class LiveVideoParams implements Serializable {
    public String anchorId;
    public String leagueId;
    public String playUrl;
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
}
