package com.lorleno.sports.anchor;

import java.io.Serializable;

/**
 * An anchor as the anchor lists and the IM anchor push show it: the anchor and its room (cover,
 * screenshot, title, heat), whether it is live (isGsing "1"), its play address and its corner mark.
 */
public class AnchorInfo implements Serializable {

    private String anchorId;
    private String userId;
    private String nickName;
    private String headImageUrl;
    private String title;
    private String roomImg;
    private String screenShotUrl;
    private String anchorHot;
    private String leagueId;
    private String liveType;
    private int isGreenLive;
    private String isGsing;
    private String isEnvelope;
    private int isRobot;
    private String playAddr;
    private String animUrl;
    private MarkItem mark;

    public String getAnchorId() {
        return anchorId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getRoomImg() {
        return roomImg;
    }

    public String getScreenShotUrl() {
        return screenShotUrl;
    }

    public String getAnchorHot() {
        return anchorHot;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getLiveType() {
        return liveType;
    }

    public int getIsGreenLive() {
        return isGreenLive;
    }

    public String getIsGsing() {
        return isGsing;
    }

    public String getIsEnvelope() {
        return isEnvelope;
    }

    public int getIsRobot() {
        return isRobot;
    }

    public String getPlayAddr() {
        return playAddr;
    }

    public String getAnimUrl() {
        return animUrl;
    }

    public MarkItem getMark() {
        return mark;
    }
}
