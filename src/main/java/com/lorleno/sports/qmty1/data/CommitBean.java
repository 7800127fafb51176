package com.lorleno.sports.qmty1.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

public class CommitBean implements Serializable, MultiItemEntity {
    public String content;
    public long createdTime;
    public String headImgUrl;
    public int id;
    public String imgUrl1;
    public String imgUrl2;
    public String imgUrl3;
    public int likeCount;
    public String newsId;
    public String nickName;
    public String replyId;
    public int sonNum;
    public String userId;
    public String videoCoverUrl;
    public String videoUrl;
    public CommitBean parent;
    public boolean isLike;
    public int itemType = 1;

    public String getContent() {
        return content;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl1() {
        return imgUrl1;
    }

    public String getImgUrl2() {
        return imgUrl2;
    }

    public String getImgUrl3() {
        return imgUrl3;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getReplyId() {
        return replyId;
    }

    public int getSonNum() {
        return sonNum;
    }

    public String getUserId() {
        return userId;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setParent(CommitBean parent) {
        this.parent = parent;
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

    @Override
    public int getItemType() {
        return itemType;
    }
}
