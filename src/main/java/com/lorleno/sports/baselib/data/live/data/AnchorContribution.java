package com.lorleno.sports.baselib.data.live.data;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class AnchorContribution implements Serializable {
    private String userId;
    private int focusStatus;
    private int fansCount;
    private String headImgUrl;
    private String anchorContribution;
    private String nickname;
    private String nobleImg;
    private String wealthImg;
    private int rankType;

    public String getUserId() {
        return userId;
    }

    public int getFocusStatus() {
        return focusStatus;
    }

    public int getFansCount() {
        return fansCount;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getAnchorContribution() {
        return anchorContribution;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNobleImg() {
        return nobleImg;
    }

    public String getWealthImg() {
        return wealthImg;
    }

    public int getRankType() {
        return rankType;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public void setFocusStatus(int focusStatus) {
        this.focusStatus = focusStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
