package com.lorleno.sports.baselib.data.live.data.entity;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class AttentionEntity implements Serializable {
    private boolean follow;
    private String fansCount;
    private String userId;
    private String isLive;
    private String nickName;
    private String headImageUrl;
    private String levelImg;

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public String getFansCount() {
        return fansCount;
    }

    public String getUserId() {
        return userId;
    }

    public String getIsLive() {
        return isLive;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getLevelImg() {
        return levelImg;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }
}
