/*
 * Holds one page of user records as read by Gson from JSON. The paging values current, pages, size
 * and total are kept as Strings, alongside a searchCount flag and a list of RecordsBean entries.
 * The class extends BaseTemplate and implements Serializable. Each RecordsBean carries one user's
 * profile, account flags, registration fields and invite fields. Every field is filled from the
 * JSON key named in its @SerializedName, and the accessors only store and return values, with no
 * checks or conversion.
 */
package com.lorleno.sports.user.data;

import com.google.gson.annotations.SerializedName;
import com.lorleno.sports.common.base.template.BaseTemplate;

import java.io.Serializable;
import java.util.List;

public class VisitorRecord extends BaseTemplate implements Serializable {

    /**
     * The paging values are Strings, so Gson stores a JSON number such as 3 as the text "3", and
     * callers must parse it before doing arithmetic or comparisons.
     */
    @SerializedName("current")
    private String current;
    @SerializedName("pages")
    private String pages;
    @SerializedName("size")
    private String size;
    /**
     * A missing key leaves searchCount false, the primitive default.
     */
    @SerializedName("searchCount")
    private boolean searchCount;
    @SerializedName("total")
    private String total;
    /**
     * Stays null when the key is absent; otherwise Gson builds RecordsBean instances using the
     * generic type of this field.
     */
    @SerializedName("records")
    private List<RecordsBean> records;
    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made by a caller show up in
     * this record.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One user entry. int fields default to 0 when their key is missing, and String and Object
     * fields default to null.
     */
    public static class RecordsBean {
        @SerializedName("id")
        private String id;
        @SerializedName("username")
        private String username;
        @SerializedName("nickname")
        private String nickname;
        /**
         * Fields typed Object take whatever JSON type arrives. Gson gives a String for a JSON
         * string, a Double for a number (5 becomes 5.0), a map for an object and null for null, so
         * readers must check the runtime type before casting.
         */
        @SerializedName("headImgUrl")
        private Object headImgUrl;
        /**
         * isAnchor, isAdmin, isEditor and the other flag-like fields are ints, so they hold
         * whatever number the JSON carries rather than a boolean, and 0 when the key is missing.
         */
        @SerializedName("isAnchor")
        private int isAnchor;
        @SerializedName("isAdmin")
        private int isAdmin;
        @SerializedName("password")
        private Object password;
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("isEditor")
        private int isEditor;
        @SerializedName("status")
        private int status;
        @SerializedName("lockStatus")
        private int lockStatus;
        @SerializedName("sex")
        private int sex;
        @SerializedName("profile")
        private String profile;
        @SerializedName("isComment")
        private int isComment;
        @SerializedName("trueName")
        private Object trueName;
        @SerializedName("registChannel")
        private String registChannel;
        @SerializedName("registIp")
        private Object registIp;
        @SerializedName("ryToken")
        private Object ryToken;
        @SerializedName("chatStatus")
        private int chatStatus;
        @SerializedName("areaNo")
        private String areaNo;
        @SerializedName("userLevel")
        private int userLevel;
        /**
         * adC is read from the JSON key adC, but it is exposed only through getCommiss and
         * setCommiss.
         */
        @SerializedName("adC")
        private int adC;
        @SerializedName("inviteNum")
        private Object inviteNum;
        @SerializedName("email")
        private Object email;
        /**
         * Both timestamp strings are kept exactly as received, and nothing in this class parses
         * them.
         */
        @SerializedName("updateTsStr")
        private String updateTsStr;
        @SerializedName("createTsStr")
        private String createTsStr;
        @SerializedName("lastLoginIp")
        private Object lastLoginIp;
        @SerializedName("lastLoginTimeStr")
        private Object lastLoginTimeStr;
        @SerializedName("inviteUserId")
        private Object inviteUserId;
        @SerializedName("inviteUsername")
        private Object inviteUsername;
        @SerializedName("inviteUrl")
        private Object inviteUrl;
        @SerializedName("inviteeUserId")
        private Object inviteeUserId;
        @SerializedName("totalMoney")
        private Object totalMoney;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public Object getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(Object headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public int getIsAnchor() {
            return isAnchor;
        }

        public void setIsAnchor(int isAnchor) {
            this.isAnchor = isAnchor;
        }

        public int getIsAdmin() {
            return isAdmin;
        }

        public void setIsAdmin(int isAdmin) {
            this.isAdmin = isAdmin;
        }

        public Object getPassword() {
            return password;
        }

        public void setPassword(Object password) {
            this.password = password;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getIsEditor() {
            return isEditor;
        }

        public void setIsEditor(int isEditor) {
            this.isEditor = isEditor;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getLockStatus() {
            return lockStatus;
        }

        public void setLockStatus(int lockStatus) {
            this.lockStatus = lockStatus;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getProfile() {
            return profile;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public int getIsComment() {
            return isComment;
        }

        public void setIsComment(int isComment) {
            this.isComment = isComment;
        }

        public Object getTrueName() {
            return trueName;
        }

        public void setTrueName(Object trueName) {
            this.trueName = trueName;
        }

        public String getRegistChannel() {
            return registChannel;
        }

        public void setRegistChannel(String registChannel) {
            this.registChannel = registChannel;
        }

        public Object getRegistIp() {
            return registIp;
        }

        public void setRegistIp(Object registIp) {
            this.registIp = registIp;
        }

        public Object getRyToken() {
            return ryToken;
        }

        public void setRyToken(Object ryToken) {
            this.ryToken = ryToken;
        }

        public int getChatStatus() {
            return chatStatus;
        }

        public void setChatStatus(int chatStatus) {
            this.chatStatus = chatStatus;
        }

        public String getAreaNo() {
            return areaNo;
        }

        public void setAreaNo(String areaNo) {
            this.areaNo = areaNo;
        }

        public int getUserLevel() {
            return userLevel;
        }

        public void setUserLevel(int userLevel) {
            this.userLevel = userLevel;
        }

        /**
         * Returns the adC field; this getter name and the setter name below are the only way to
         * reach that value.
         */
        public int getCommiss() {
            return adC;
        }

        public void setCommiss(int adC) {
            this.adC = adC;
        }

        public Object getInviteNum() {
            return inviteNum;
        }

        public void setInviteNum(Object inviteNum) {
            this.inviteNum = inviteNum;
        }

        public Object getEmail() {
            return email;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public String getUpdateTsStr() {
            return updateTsStr;
        }

        public void setUpdateTsStr(String updateTsStr) {
            this.updateTsStr = updateTsStr;
        }

        public String getCreateTsStr() {
            return createTsStr;
        }

        public void setCreateTsStr(String createTsStr) {
            this.createTsStr = createTsStr;
        }

        public Object getLastLoginIp() {
            return lastLoginIp;
        }

        public void setLastLoginIp(Object lastLoginIp) {
            this.lastLoginIp = lastLoginIp;
        }

        public Object getLastLoginTimeStr() {
            return lastLoginTimeStr;
        }

        public void setLastLoginTimeStr(Object lastLoginTimeStr) {
            this.lastLoginTimeStr = lastLoginTimeStr;
        }

        public Object getInviteUserId() {
            return inviteUserId;
        }

        public void setInviteUserId(Object inviteUserId) {
            this.inviteUserId = inviteUserId;
        }

        public Object getInviteUsername() {
            return inviteUsername;
        }

        public void setInviteUsername(Object inviteUsername) {
            this.inviteUsername = inviteUsername;
        }

        public Object getInviteUrl() {
            return inviteUrl;
        }

        public void setInviteUrl(Object inviteUrl) {
            this.inviteUrl = inviteUrl;
        }

        public Object getInviteeUserId() {
            return inviteeUserId;
        }

        public void setInviteeUserId(Object inviteeUserId) {
            this.inviteeUserId = inviteeUserId;
        }

        /**
         * Through the Object type, a numeric amount comes back as a Double (12 becomes 12.0),
         * while a quoted amount stays a String.
         */
        public Object getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(Object totalMoney) {
            this.totalMoney = totalMoney;
        }
    }
}
