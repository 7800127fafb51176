/*
 * Maps one live-stream anchor record to and from JSON with Gson. Each field is bound to the key of
 * the same name by @SerializedName, and the getters and setters read and write those fields
 * directly. Only getScanCount does more: it replaces a blank or literal "null" count with "0" when
 * read. The class is Serializable, so a parsed item can also be passed whole through Java
 * serialization.
 */
package com.lorleno.sports.user.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class AnchorItemEntity implements Serializable {
    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("anchorName")
    private String anchorName;
    /**
     * Stored as long, unlike liveId and matchId, so only this id can hold a JSON number outside
     * the int range; such a number in an int field makes Gson reject the parse.
     */
    @SerializedName("chatId")
    private long chatId;
    @SerializedName("liveHeadImage")
    private String liveHeadImage;
    /**
     * Primitive fields like this one stay 0 when the key is missing from the JSON, so callers
     * cannot tell 0 from an absent value.
     */
    @SerializedName("liveId")
    private int liveId;
    @SerializedName("liveImage")
    private String liveImage;
    @SerializedName("liveTitle")
    private String liveTitle;
    @SerializedName("liveType")
    private int liveType;
    @SerializedName("matchId")
    private int matchId;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("playAddr")
    private Map<String, String> playAddr;
    @SerializedName("roomId")
    private String roomId;
    @SerializedName("scanCount")
    private String scanCount;
    @SerializedName("streamServerType")
    private String streamServerType;
    public String getAnchorId() {
        return anchorId;
    }
    public String getAnchorName() {
        return anchorName;
    }
    public long getChatId() {
        return chatId;
    }
    public String getLiveHeadImage() {
        return liveHeadImage;
    }
    public int getLiveId() {
        return liveId;
    }
    public String getLiveImage() {
        return liveImage;
    }
    public String getLiveTitle() {
        return liveTitle;
    }
    public int getLiveType() {
        return liveType;
    }
    public int getMatchId() {
        return matchId;
    }
    public String getNickname() {
        return nickname;
    }
    /**
     * Returns the map held by the entity itself, not a copy, so changes made through the result
     * change this item; it is null when the JSON had no playAddr key.
     */
    public Map<String, String> getPlayAddr() {
        return playAddr;
    }
    public String getRoomId() {
        return roomId;
    }
    /**
     * Normalizes on read: null, the empty string and "null" in any letter case (for example
     * "NULL") become "0", and that "0" is written back into the field. Other text, such as "125"
     * or a single space, is returned unchanged.
     */
    public String getScanCount() {
        if(TextUtils.isEmpty(scanCount) || ("null").equalsIgnoreCase(scanCount)) {
            scanCount = "0";
        }
        return scanCount;
    }
    public String getStreamServerType() {
        return streamServerType;
    }
    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }
    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }
    public void setChatId(long chatId) {
        this.chatId = chatId;
    }
    public void setLiveHeadImage(String liveHeadImage) {
        this.liveHeadImage = liveHeadImage;
    }
    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }
    public void setLiveImage(String liveImage) {
        this.liveImage = liveImage;
    }
    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }
    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }
    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
    public void setPlayAddr(Map<String, String> playAddr) {
        this.playAddr = playAddr;
    }
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
    /**
     * Stores the value as given, null included; the "0" fallback is applied only by the next
     * getScanCount call.
     */
    public void setScanCount(String scanCount) {
        this.scanCount = scanCount;
    }
    public void setStreamServerType(String streamServerType) {
        this.streamServerType = streamServerType;
    }

}
