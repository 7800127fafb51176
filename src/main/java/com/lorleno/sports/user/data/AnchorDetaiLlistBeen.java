/*
 * Carries one anchor record from JSON: ids for the record, user, anchor, room and room record;
 * type codes; timing; status flags; profile and contact text; and counters such as fans, browses
 * and lives. Gson fills each field from the key in its annotation. The class has no logic: every
 * getter returns exactly what was parsed or last set, and every setter stores its argument
 * unchecked.
 */
package com.lorleno.sports.user.data;

import com.google.gson.annotations.SerializedName;

public class AnchorDetaiLlistBeen {

    /**
     * The ids are int here, while AnchorDetailEntity holds anchorId and userId as long. A JSON id
     * beyond the int range cannot be read into these fields and makes Gson parsing fail.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("userId")
    private int userId;
    @SerializedName("anchorId")
    private int anchorId;
    @SerializedName("title")
    private String title;
    /**
     * liveType and matchType are raw int codes with no mapping in this class. If a key is missing
     * from the JSON, the field stays 0, the Java default for int.
     */
    @SerializedName("liveType")
    private int liveType;
    @SerializedName("matchType")
    private int matchType;
    @SerializedName("totalTime")
    private int totalTime;
    @SerializedName("roomId")
    private int roomId;
    @SerializedName("roomRecordId")
    private int roomRecordId;
    /**
     * status, fansType, isHot, roomStatus and msgGroupStatus are also plain ints, so a real 0
     * cannot be told apart from an absent key.
     */
    @SerializedName("status")
    private int status;
    /**
     * The key is spelled creatDate, and the accessors keep that spelling. This date, like
     * modifyDate, birthday and openDate, stays as unparsed text and is null when absent.
     */
    @SerializedName("creatDate")
    private String creatDate;
    @SerializedName("modifyDate")
    private String modifyDate;
    @SerializedName("fansType")
    private int fansType;
    /**
     * Text fields such as userName, nickname and profile are null when their key is missing.
     * Unlike AnchorDetailEntity.getProfile, nothing here turns null into an empty string.
     */
    @SerializedName("userName")
    private String userName;
    @SerializedName("headImageUrl")
    private String headImageUrl;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("constellation")
    private String constellation;
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("age")
    private int age;
    @SerializedName("sex")
    private int sex;
    @SerializedName("email")
    private String email;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("profile")
    private String profile;
    @SerializedName("openDate")
    private String openDate;
    @SerializedName("isHot")
    private int isHot;
    /**
     * Mapped from the key registerIp, whereas AnchorDetailEntity reads its address from registIP.
     * A payload using one spelling fills only one of the two types.
     */
    @SerializedName("registerIp")
    private String registerIp;
    @SerializedName("province")
    private String province;
    /**
     * browseNum, fans, totalCount and liveCount are int counters, each 0 when their key is absent.
     */
    @SerializedName("browseNum")
    private int browseNum;
    @SerializedName("fans")
    private int fans;
    @SerializedName("totalCount")
    private int totalCount;
    @SerializedName("roomStatus")
    private int roomStatus;
    @SerializedName("roomImg")
    private String roomImg;
    @SerializedName("liveCount")
    private int liveCount;
    /**
     * msgGroupStatus and msgGroupNum are ints here but Strings in AnchorDetailEntity, so values
     * moved between the two types need conversion.
     */
    @SerializedName("msgGroupStatus")
    private int msgGroupStatus;
    @SerializedName("msgGroupNum")
    private int msgGroupNum;

    /**
     * The getters apply no defaults or formatting, so callers must handle null strings and zero
     * values themselves.
     */
    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public int getAnchorId() {
        return anchorId;
    }

    public String getTitle() {
        return title;
    }

    public int getLiveType() {
        return liveType;
    }

    public int getMatchType() {
        return matchType;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getRoomRecordId() {
        return roomRecordId;
    }

    public int getStatus() {
        return status;
    }

    public String getCreatDate() {
        return creatDate;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public int getFansType() {
        return fansType;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getAge() {
        return age;
    }

    public int getSex() {
        return sex;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProfile() {
        return profile;
    }

    public String getOpenDate() {
        return openDate;
    }

    public int getIsHot() {
        return isHot;
    }

    public String getRegisterIp() {
        return registerIp;
    }

    public String getProvince() {
        return province;
    }

    public int getBrowseNum() {
        return browseNum;
    }

    public int getFans() {
        return fans;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getRoomStatus() {
        return roomStatus;
    }

    public String getRoomImg() {
        return roomImg;
    }

    public int getLiveCount() {
        return liveCount;
    }

    public int getMsgGroupStatus() {
        return msgGroupStatus;
    }

    public int getMsgGroupNum() {
        return msgGroupNum;
    }

    /**
     * Every field is private, so besides Gson these setters are the only way to change a value.
     * They accept anything, including negative numbers and null text.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setAnchorId(int anchorId) {
        this.anchorId = anchorId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setRoomRecordId(int roomRecordId) {
        this.roomRecordId = roomRecordId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCreatDate(String creatDate) {
        this.creatDate = creatDate;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setFansType(int fansType) {
        this.fansType = fansType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public void setRegisterIp(String registerIp) {
        this.registerIp = registerIp;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setBrowseNum(int browseNum) {
        this.browseNum = browseNum;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setRoomStatus(int roomStatus) {
        this.roomStatus = roomStatus;
    }

    public void setRoomImg(String roomImg) {
        this.roomImg = roomImg;
    }

    public void setLiveCount(int liveCount) {
        this.liveCount = liveCount;
    }

    public void setMsgGroupStatus(int msgGroupStatus) {
        this.msgGroupStatus = msgGroupStatus;
    }

    public void setMsgGroupNum(int msgGroupNum) {
        this.msgGroupNum = msgGroupNum;
    }
}
