package com.lorleno.sports.baselib.data.live.data.entity;

import java.io.Serializable;
import java.util.List;

/** Gson bean; holds only the members its callers use. */
public class LiveDetailEntityV4 implements Serializable {
    private String anchorDetail;
    private String systemDesc;
    private String hotCount;
    private List<Object> noPlayRecommendList;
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
    private String playAddr;
    private String vid;
    private String hasHighVideo;
    private String anchorId;
    private String leagueId;

    public static class RecommendAnchorBean implements Serializable {
    }

    public static class AnchorDetailBean implements Serializable {
    }

    public String getAnchorDetail() {
        return anchorDetail;
    }

    public String getSystemDesc() {
        return systemDesc;
    }

    public String getHotCount() {
        return hotCount;
    }

    public List<Object> getNoPlayRecommendList() {
        return noPlayRecommendList;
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

    public String getPlayAddr() {
        return playAddr;
    }

    public String getVid() {
        return vid;
    }

    public String getHasHighVideo() {
        return hasHighVideo;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getLeagueId() {
        return leagueId;
    }
}
