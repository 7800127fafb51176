package com.lorleno.sports.launcher.entity;

import java.io.Serializable;

/**
 * The state of one opened live room that its tabs are created from: the anchor, the room and
 * chat ids from the room detail, and the player's size; liveUUID tells this room's events apart.
 */
public class LiveRoomParams implements Serializable {

    private String anchorId;
    private String liveUUID;
    private String randomUserId;
    private int screenWidth;
    private int videoHeight;
    private String chatId;
    private String roomId;
    private String roomRecordId;
    private String roomNotice;
    private String matchId;
    private String sportId;
    private int showImType;
    private String title;
    private boolean test;
    private String stb;
    private String anchorUserId;
    private String anchorLevelUrl;
    private String anchorHeadUrl;
    private String anchorName;

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getLiveUUID() {
        return liveUUID;
    }

    public void setLiveUUID(String liveUUID) {
        this.liveUUID = liveUUID;
    }

    public String getRandomUserId() {
        return randomUserId;
    }

    public void setRandomUserId(String randomUserId) {
        this.randomUserId = randomUserId;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomRecordId() {
        return roomRecordId;
    }

    public void setRoomRecordId(String roomRecordId) {
        this.roomRecordId = roomRecordId;
    }

    public String getRoomNotice() {
        return roomNotice;
    }

    public void setRoomNotice(String roomNotice) {
        this.roomNotice = roomNotice;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getSportId() {
        return sportId;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public int getShowImType() {
        return showImType;
    }

    public void setShowImType(int showImType) {
        this.showImType = showImType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isTest() {
        return test;
    }

    public void setTest(boolean test) {
        this.test = test;
    }

    public String getStb() {
        return stb;
    }

    public void setStb(String stb) {
        this.stb = stb;
    }

    public String getAnchorUserId() {
        return anchorUserId;
    }

    public void setAnchorUserId(String anchorUserId) {
        this.anchorUserId = anchorUserId;
    }

    public String getAnchorLevelUrl() {
        return anchorLevelUrl;
    }

    public void setAnchorLevelUrl(String anchorLevelUrl) {
        this.anchorLevelUrl = anchorLevelUrl;
    }

    public String getAnchorHeadUrl() {
        return anchorHeadUrl;
    }

    public void setAnchorHeadUrl(String anchorHeadUrl) {
        this.anchorHeadUrl = anchorHeadUrl;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }
}
