package com.lorleno.sports.qmty1.ui.community.data;

import java.io.Serializable;

public class CommunityBlockBean implements Serializable {
    public String bannedTime;
    public String bannedType;
    public String dayNum;
    public String nickName;
    public String postId;
    public String userId;

    public String getBannedTime() {
        return bannedTime;
    }

    public String getBannedType() {
        return bannedType;
    }

    public String getDayNum() {
        return dayNum;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPostId() {
        return postId;
    }

    public String getUserId() {
        return userId;
    }

    public void setBannedType(String bannedType) {
        this.bannedType = bannedType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
