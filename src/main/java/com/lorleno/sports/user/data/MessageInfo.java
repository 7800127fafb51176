/*
 * Describes a list response whose items are MessageBean entries, read from JSON by Gson through
 * the SerializedName keys. The nested bean mostly returns fields as parsed, but three getters
 * normalise values. The reply text never comes back null, the user id never comes back null or
 * empty, and titles holding paragraph markup are stripped to plain text.
 */
package com.lorleno.sports.user.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorleno.sports.common.data.bean.ResponseListBean;

import java.io.Serializable;

public class MessageInfo extends ResponseListBean<MessageInfo.MessageBean> implements Serializable {

    public static class MessageBean {
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("headImgUrl")
        private String headImgUrl;
        @SerializedName("id")
        private String id;
        /**
         * This field has no annotation, but Gson still maps it, using the field name as the JSON
         * key.
         */
        private  int isCommentOrReply;
        @SerializedName("isLike")
        private boolean isLike;
        @SerializedName("meReply")
        private String meReply;
        @SerializedName("mediaType")
        private int mediaType;
        @SerializedName("nickName")
        private String nickName;
        /**
         * parentId is numeric while id and replyId are strings, so matching a parent against an id
         * needs a conversion.
         */
        @SerializedName("parentId")
        private int parentId;
        @SerializedName("replyId")
        private String replyId;
       @SerializedName("replyMe")
        private String replyMe;
        @SerializedName("title")
        private String title;
        @SerializedName("type")
        private int type;
        @SerializedName("userId")
        private String userId;

        public String getCreateTime() {
            return createTime;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getId() {
            return id;
        }

        public int getIsCommentOrReply() {
            return isCommentOrReply;
        }

        public String getMeReply() {
            return meReply;
        }

        public int getMediaType() {
            return mediaType;
        }

        public String getNickName() {
            return nickName;
        }

        public int getParentId() {
            return parentId;
        }

        public String getReplyId() {
            return replyId;
        }

        public String getReplyMe() {
            // Null and empty both become "", so callers can display or concatenate the value
            // without a null check.
            if (TextUtils.isEmpty(replyMe)){
                return "";
            }
            return replyMe;
        }

        public String getTitle() {
            if (!TextUtils.isEmpty(title)){
                // Only titles containing "<p" are stripped. The lazy pattern removes each tag
                // separately and &nbsp; turns into a space, so "<p>Hi&nbsp;all</p>" becomes "Hi
                // all". Other titles, null included, come back unchanged.
                if (title.contains("<p")){
                    return title.replaceAll("<.*?>","").replaceAll("&nbsp;"," ");
                }
                return title;
            }
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUserId() {
            // A null or empty id becomes the string "0", so callers comparing ids never receive
            // null.
            if(TextUtils.isEmpty(userId))
                return "0";
            return userId;
        }

        public boolean isLike() {
            return isLike;
        }

        /**
         * Setters store values unchanged; for example, a title set here is still stripped when
         * read through getTitle.
         */
        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsCommentOrReply(int isCommentOrReply) {
            this.isCommentOrReply = isCommentOrReply;
        }

        /**
         * This setter writes the field that isLike reads, and the JSON key stays "isLike".
         */
        public void setLike(boolean like) {
            isLike = like;
        }

        public void setMeReply(String meReply) {
            this.meReply = meReply;
        }

        public void setMediaType(int mediaType) {
            this.mediaType = mediaType;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setReplyId(String replyId) {
            this.replyId = replyId;
        }

        public void setReplyMe(String replyMe) {
            this.replyMe = replyMe;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
