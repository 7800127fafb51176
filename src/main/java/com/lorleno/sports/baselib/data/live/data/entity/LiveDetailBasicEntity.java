package com.lorleno.sports.baselib.data.live.data.entity;

import java.io.Serializable;

/** The room's basic info: the anchor, the room and chat ids, the match it covers, the title. */
public class LiveDetailBasicEntity implements Serializable {
    private int liveType;
    private LiveDetailEntityV4.AnchorDetailBean anchorDetail;
    private String systemDesc;
    private String hotCount;
    private String chatId;
    private String roomId;
    private String roomRecordId;
    private String roomDesc;
    private String matchId;
    private String sportId;
    private int showImType;
    private String liveTitle;
    private boolean test;
    private String stb;
    private String isGreenLive;
    private String isHide;
    private String animUrl;
    private String anchorId;
    private String leagueId;

    public LiveDetailBasicEntity() {
    }

    /** A copy of another room's basic info. */
    protected LiveDetailBasicEntity(LiveDetailBasicEntity other) {
        liveType = other.liveType;
        anchorDetail = other.anchorDetail;
        systemDesc = other.systemDesc;
        hotCount = other.hotCount;
        chatId = other.chatId;
        roomId = other.roomId;
        roomRecordId = other.roomRecordId;
        roomDesc = other.roomDesc;
        matchId = other.matchId;
        sportId = other.sportId;
        showImType = other.showImType;
        liveTitle = other.liveTitle;
        test = other.test;
        stb = other.stb;
        isGreenLive = other.isGreenLive;
        isHide = other.isHide;
        animUrl = other.animUrl;
        anchorId = other.anchorId;
        leagueId = other.leagueId;
    }

    public int getLiveType() {
        return liveType;
    }

    public LiveDetailEntityV4.AnchorDetailBean getAnchorDetail() {
        return anchorDetail;
    }

    public String getSystemDesc() {
        return systemDesc;
    }

    public String getHotCount() {
        return hotCount;
    }

    public String getChatId() {
        return chatId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomRecordId() {
        return roomRecordId;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getSportId() {
        return sportId;
    }

    public int getShowImType() {
        return showImType;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public boolean isTest() {
        return test;
    }

    public String getStb() {
        return stb;
    }

    public String getIsGreenLive() {
        return isGreenLive;
    }

    public String getIsHide() {
        return isHide;
    }

    public String getAnimUrl() {
        return animUrl;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getLeagueId() {
        return leagueId;
    }
}
