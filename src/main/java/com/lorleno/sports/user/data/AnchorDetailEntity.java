/*
 * Holds an anchor's detail from JSON. Only anchorId, userId, fansType and fans are typed as
 * numbers; status, room id, counts and other codes are kept as Strings. Gson fills the fields by
 * their annotated keys. The accessors are plain pass-throughs, except that getProfile and
 * getLiveCount replace empty values with defaults and getRoomStatus is declared to return Object.
 */
package com.lorleno.sports.user.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class AnchorDetailEntity {

    /**
     * anchorId and userId are long, so ids beyond the int range parse here even though
     * AnchorDetaiLlistBeen cannot hold them.
     */
    @SerializedName("anchorId")
    private long anchorId;
    @SerializedName("userId")
    private long userId;
    @SerializedName("userName")
    private String userName;
    @SerializedName("headImageUrl")
    private String headImageUrl;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("email")
    private String email;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("profile")
    private String profile;
    @SerializedName("openDate")
    private String openDate;
    /**
     * isHot, status and the later code fields are Strings. Gson stores a JSON number or a quoted
     * value in them as text, and an absent key gives null rather than 0.
     */
    @SerializedName("isHot")
    private String isHot;
    @SerializedName("status")
    private String status;
    @SerializedName("modifyDate")
    private String modifyDate;
    @SerializedName("liveTitle")
    private String liveTitle;
    @SerializedName("liveType")
    private String liveType;
    @SerializedName("matchType")
    private String matchType;
    /**
     * fansType and fans are the only ints besides the ids, so they read 0 when missing.
     */
    @SerializedName("fansType")
    private int fansType;
    @SerializedName("fans")
    private int fans;
    @SerializedName("msgGroupStatus")
    private String msgGroupStatus;
    @SerializedName("msgGroupNum")
    private String msgGroupNum;
    @SerializedName("roomStatus")
    private String roomStatus;
    @SerializedName("liveCount")
    private String liveCount;
    @SerializedName("totalCount")
    private String totalCount;
    @SerializedName("totalTime")
    private String totalTime;
    @SerializedName("roomId")
    private String roomId;
    /**
     * The key is registIP, so a payload that uses registerIp leaves this field null.
     */
    @SerializedName("registIP")
    private String registIP;

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProfile() {
        // TextUtils.isEmpty is true both for null and for a zero-length string, so both return "".
        // Whitespace such as " " is returned unchanged.
        if (TextUtils.isEmpty(profile)) {
            return "";
        }
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getOpenDate() {
        return openDate;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public String getIsHot() {
        return isHot;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public String getLiveType() {
        return liveType;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public int getFansType() {
        return fansType;
    }

    public void setFansType(int fansType) {
        this.fansType = fansType;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public String getMsgGroupStatus() {
        return msgGroupStatus;
    }

    public void setMsgGroupStatus(String msgGroupStatus) {
        this.msgGroupStatus = msgGroupStatus;
    }

    public String getMsgGroupNum() {
        return msgGroupNum;
    }

    public void setMsgGroupNum(String msgGroupNum) {
        this.msgGroupNum = msgGroupNum;
    }

    /**
     * The declared return type is Object although the field is a String, so callers need a cast to
     * use it as text. A null field comes back as null.
     */
    public Object getRoomStatus() {
        return roomStatus;
    }

    public void setRoomStatus(String roomStatus) {
        this.roomStatus = roomStatus;
    }

    public String getLiveCount() {
        // Returns "0" when liveCount is null or empty, so callers always get non-null text. A
        // non-numeric value such as "abc" is still returned unchanged.
        if (TextUtils.isEmpty(liveCount)) {
            return "0";
        }
        return liveCount;
    }

    public void setLiveCount(String liveCount) {
        this.liveCount = liveCount;
    }

    public String getTotalCount() {
        // Unlike getLiveCount, totalCount gets no default and may return null. The same holds for
        // totalTime, roomId and the other String getters.
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRegistIP() {
        return registIP;
    }

    public void setRegistIP(String registIP) {
        this.registIP = registIP;
    }
}
