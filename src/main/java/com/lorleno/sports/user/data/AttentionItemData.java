package com.lorleno.sports.user.data;

/**
 * One row of the follow lists: an anchor, an expert or a user that the viewer follows.
 */
public class AttentionItemData {
    private String userId;
    private String anchorId;
    private String nickname;
    private String headImgUrl;
    private String fansCount;
    private String articleCount;
    private String postCount;
    private String levelImg;
    private String liveStatus;
    private String platformLabel;
    private String levelLabel;
    private int continuousRed;
    private int newCount;
    private int weekCount;
    private int weekWinCount;
    private int itemType;
    private boolean isAttention;

    public String getUserId() {
        return userId;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getFansCount() {
        return fansCount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public String getArticleCount() {
        return articleCount;
    }

    public String getPostCount() {
        return postCount;
    }

    public String getLevelImg() {
        return levelImg;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public String getPlatformLabel() {
        return platformLabel;
    }

    public String getLevelLabel() {
        return levelLabel;
    }

    public int getContinuousRed() {
        return continuousRed;
    }

    public int getNewCount() {
        return newCount;
    }

    public int getWeekCount() {
        return weekCount;
    }

    public int getWeekWinCount() {
        return weekWinCount;
    }

    public int getItemType() {
        return itemType;
    }

    public boolean isIsAttention() {
        return isAttention;
    }

    public void setIsAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }
}
