package com.lorleno.sports.qmty1.data;

import java.io.Serializable;

public class PersonalInfo implements Serializable {
    public String anchorId;
    public int articleCount;
    public String background;
    public int commentAndReplyCount;
    public int commentCount;
    public String createTime;
    public int dynamicCount;
    public int fansCount;
    public int favoriteCount;
    public int focusCount;
    public int footprintCount;
    public String headImgUrl;
    public String id;
    public int informationCount;
    public int isEditor;
    public int isProphecyAuthor;
    public String levelImg;
    public int newsCommentCount;
    public int newsFavoriteCount;
    public int newsFootprintCount;
    public String nickname;
    public String nobiliyImg;
    public String personalDesc;
    public int postCount;
    public String userId;
    public int videoCount;
    public String wealthLevelImg;
    public boolean anchor;
    public boolean attention;
    public boolean author;

    public String getAnchorId() {
        return anchorId;
    }

    public int getArticleCount() {
        return articleCount;
    }

    public String getBackground() {
        return background;
    }

    public int getCommentAndReplyCount() {
        return commentAndReplyCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDynamicCount() {
        return dynamicCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public int getFocusCount() {
        return focusCount;
    }

    public int getFootprintCount() {
        return footprintCount;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getId() {
        return id;
    }

    public int getInformationCount() {
        return informationCount;
    }

    public int getIsEditor() {
        return isEditor;
    }

    public int getIsProphecyAuthor() {
        return isProphecyAuthor;
    }

    public String getLevelImg() {
        return levelImg;
    }

    public int getNewsCommentCount() {
        return newsCommentCount;
    }

    public int getNewsFavoriteCount() {
        return newsFavoriteCount;
    }

    public int getNewsFootprintCount() {
        return newsFootprintCount;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNobiliyImg() {
        return nobiliyImg;
    }

    public String getPersonalDesc() {
        return personalDesc;
    }

    public int getPostCount() {
        return postCount;
    }

    public String getUserId() {
        return userId;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public String getWealthLevelImg() {
        return wealthLevelImg;
    }

    public boolean isAnchor() {
        return anchor;
    }

    public boolean isAttention() {
        return attention;
    }

    public boolean isAuthor() {
        return author;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }
}
