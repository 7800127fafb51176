package com.lorleno.sports.baselib.data.live.data.entity;

import com.lorleno.sports.anchor.MarkItem;
import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class LiveSearchLive implements Serializable {
    private MarkItem mark;
    private long tempTime;
    private String isGsing;
    private String isEnvelope;
    private String leagueId;
    private String roomImg;
    private String screenShotUrl;
    private String headImageUrl;
    private String title;
    private String nickname;
    private String anchorHot;
    private String anchorId;

    public MarkItem getMark() {
        return mark;
    }

    public long getTempTime() {
        return tempTime;
    }

    public String getIsGsing() {
        return isGsing;
    }

    public String getIsEnvelope() {
        return isEnvelope;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getRoomImg() {
        return roomImg;
    }

    public String getScreenShotUrl() {
        return screenShotUrl;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAnchorHot() {
        return anchorHot;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setTempTime(long tempTime) {
        this.tempTime = tempTime;
    }
}
