package com.lorleno.sports.baselib.data.live.data.entity;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class LiveSearchAnchor implements Serializable {
    private String headImageUrl;
    private String fans;
    private String nickname;
    private String isAttention;
    private String anchorLevelImg;
    private String isLive;
    private String anchorId;
    private String userId;

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getFans() {
        return fans;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIsAttention() {
        return isAttention;
    }

    public String getAnchorLevelImg() {
        return anchorLevelImg;
    }

    public String getIsLive() {
        return isLive;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getUserId() {
        return userId;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }
}
