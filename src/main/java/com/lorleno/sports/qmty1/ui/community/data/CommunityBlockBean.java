package com.lorleno.sports.qmty1.ui.community.data;

import java.io.Serializable;

/**
 * A block (ban) of a user from the community: who, for which post, for how long (dayNum, the
 * text of the chosen duration) and the kind; the history rows add when it was made.
 */
public class CommunityBlockBean implements Serializable {
    public String userId;
    public String nickName;
    public String postId;
    public String dayNum;
    public String bannedType;
    public String bannedTime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getDayNum() {
        return dayNum;
    }

    public void setDayNum(String dayNum) {
        this.dayNum = dayNum;
    }

    public String getBannedType() {
        return bannedType;
    }

    public void setBannedType(String bannedType) {
        this.bannedType = bannedType;
    }

    public String getBannedTime() {
        return bannedTime;
    }
}
