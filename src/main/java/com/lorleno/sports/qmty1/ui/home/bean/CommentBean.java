package com.lorleno.sports.qmty1.ui.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

public class CommentBean implements Serializable {
    public List<ListBean> list;
    public int totalCount;
    public int totalPage;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }
    public static class ListBean implements Serializable, MultiItemEntity {
        public int id;
        public String newsId;
        public String mainCommentId;
        public String replyId;
        public String userId;
        public String nickName;
        public String headImgUrl;
        public String content;
        public String createdDate;
        public String commentType;
        public int likeCount;
        public int sonNum;
        public boolean isLike;
        public boolean diaplayAllReply;
        public ListBean parent;
        // Comments are type 1 in the comment sheet; its empty row is type 4.
        public int itemType = 1;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNewsId() {
            return newsId;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public String getMainCommentId() {
            return mainCommentId;
        }

        public void setMainCommentId(String mainCommentId) {
            this.mainCommentId = mainCommentId;
        }

        public String getReplyId() {
            return replyId;
        }

        public void setReplyId(String replyId) {
            this.replyId = replyId;
        }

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

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public String getCommentType() {
            return commentType;
        }

        public void setCommentType(String commentType) {
            this.commentType = commentType;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public int getSonNum() {
            return sonNum;
        }

        public void setSonNum(int sonNum) {
            this.sonNum = sonNum;
        }

        public boolean isIsLike() {
            return isLike;
        }

        public void setIsLike(boolean isLike) {
            this.isLike = isLike;
        }

        public void setDiaplayAllReply(boolean diaplayAllReply) {
            this.diaplayAllReply = diaplayAllReply;
        }

        public ListBean getParent() {
            return parent;
        }

        public void setParent(ListBean parent) {
            this.parent = parent;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
