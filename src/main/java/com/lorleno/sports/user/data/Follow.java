package com.lorleno.sports.user.data;

/**
 * One row of the fans list.
 */
public class Follow {
    private long userId;
    private String nickname;
    private String headImgUrl;
    private int fansCount;
    private int postCount;
    private boolean isAnchor;
    private boolean isAuthor;
    private boolean isAttention;
    private boolean mutualConcern;

    public long getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getPostCount() {
        return postCount;
    }

    public boolean getIsAnchor() {
        return isAnchor;
    }

    public boolean getIsAuthor() {
        return isAuthor;
    }

    public boolean getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }

    public boolean isMutualConcern() {
        return mutualConcern;
    }

    public void setMutualConcern(boolean mutualConcern) {
        this.mutualConcern = mutualConcern;
    }
}
