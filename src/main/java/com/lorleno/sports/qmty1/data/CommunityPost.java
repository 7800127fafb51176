package com.lorleno.sports.qmty1.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.lorleno.sports.common.baserx.ResultCallback;
import com.lorleno.sports.common.data.bean.Vote;
import java.io.Serializable;
import java.util.List;

public class CommunityPost implements Serializable, MultiItemEntity {
    public String circleIcon;
    public String circleName;
    public String content;
    public String createdDate;
    public String headImgUrl;
    public String id;
    public String imgUrl;
    public int likeCount;
    public String nickname;
    public int pageViews;
    public String postDate;
    public List<String> postImgLists;
    public int postType;
    public String replyId;
    public String reviewStatus;
    public int sonNum;
    public String tempDate;
    public String userId;
    public String videoUrl;
    public Vote vote;
    public String webShareUrl;
    public boolean attention;
    public boolean favorites;
    /** CommunityHotAdapter's post row (2) when the JSON omits it; Gson keeps this default. */
    public int itemViewType = 2;
    public long circleId;
    public boolean isLike;
    public CommunityPost latestPost;
    public String status;

    public String getCircleIcon() {
        return circleIcon;
    }

    public String getCircleName() {
        return circleName;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPageViews() {
        return pageViews;
    }

    public String getPostDate() {
        return postDate;
    }

    public List<String> getPostImgLists() {
        return postImgLists;
    }

    public int getPostType() {
        return postType;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public int getSonNum() {
        return sonNum;
    }

    public String getTempDate() {
        return tempDate;
    }

    public void setTempDate(String tempDate) {
        this.tempDate = tempDate;
    }

    public String getUserId() {
        return userId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public Vote getVote() {
        return vote;
    }

    public String getWebShareUrl() {
        return webShareUrl;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public void setFavorites(boolean favorites) {
        this.favorites = favorites;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setSonNum(int sonNum) {
        this.sonNum = sonNum;
    }
    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        this.isLike = like;
    }

    public String getPostId() {
        return id;
    }

    public String getPostUserId() {
        return userId;
    }

    /** A post is shown to others once its review status is "1" (passed); null counts as passed. */
    public boolean isReviewed() {
        return reviewStatus == null || "1".equals(reviewStatus);
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    @Override
    public int getItemType() {
        return itemViewType;
    }

    /** Hands a deep copy of the post to the callback, so a list can hold it apart from the original. */
    public static void clone(CommunityPost post, ResultCallback<CommunityPost> callback) {
        Gson gson = new Gson();
        callback.onResult(post == null ? null : gson.fromJson(gson.toJson(post), CommunityPost.class));
    }
}
