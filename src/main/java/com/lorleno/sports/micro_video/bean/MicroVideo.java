/*
 * Models one short video as parsed by Gson from the serialized field names, and is Serializable so
 * it can be passed whole. The getters shield callers from absent data. Every String getter turns
 * null into an empty string, and getUser returns a new empty MicroVideoUser when none was parsed,
 * so the adapters can bind fields without null checks. Counts are kept as Strings and parsed by
 * the callers. width and high are ints that default to 0 when missing.
 */
package com.lorleno.sports.micro_video.bean;

import com.google.gson.annotations.SerializedName;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class MicroVideo implements MultiItemEntity, Serializable {

    /** 视频ID */
    @SerializedName("id") private String id;
    /** 标题 */
    @SerializedName("title") private String title;
    /** 播放地址 */
    @SerializedName("playUrl") private String playUrl;
    /** 用户ID */
    @SerializedName("userId") private String userId;
    /** 封面图片 */
    @SerializedName("coverPicture") private String coverPicture;
    /** 分享链接 */
    @SerializedName("webShareUrl") private String webShareUrl;
    /** 点赞数量 */
    @SerializedName("likeCount") private String likeCount;
    /** 评论数量 */
    @SerializedName("commentCount") private String commentCount;
    /** 浏览数量 */
    @SerializedName("pageViews") private String pageViews;
    /** 分享数量 */
    @SerializedName("sharesCount") private String sharesCount;
    /**
     * Source video width; it is 0 when absent from the JSON, and the home adapter then falls back
     * to a fixed cover height.
     */
    @SerializedName("width")
    private int width;
    /**
     * Source video height, paired with width when adapters compute aspect ratio or orientation.
     */
    @SerializedName("high")
    private int high;
    /** 是否删除 */
    @SerializedName("deleted") private boolean deleted;
    /** 作者详情 */
    @SerializedName("user") private MicroVideoUser user;
    /** 是否收藏 */
    @SerializedName("isFavorite") private boolean isFavorite;
    /**
     * Drives the selected state of the like icon in the feed adapter.
     */
    @SerializedName("isLike")
    private boolean isLike;

    public String getId() {
        return defaultValue(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return defaultValue(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPlayUrl() {
        return defaultValue(playUrl);
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getUserId() {
        return defaultValue(userId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCoverPicture() {
        return defaultValue(coverPicture);
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public String getWebShareUrl() {
        return defaultValue(webShareUrl);
    }

    public void setWebShareUrl(String webShareUrl) {
        this.webShareUrl = webShareUrl;
    }

    public String getLikeCount() {
        return defaultValue(likeCount);
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getCommentCount() {
        return defaultValue(commentCount);
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getPageViews() {
        return defaultValue(pageViews);
    }

    public void setPageViews(String pageViews) {
        this.pageViews = pageViews;
    }

    public String getSharesCount() {
        return defaultValue(sharesCount);
    }

    public void setSharesCount(String sharesCount) {
        this.sharesCount = sharesCount;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    /**
     * A fresh empty user is created on each call when none is set, so changes made to the returned
     * object are not kept on this video.
     */
    public MicroVideoUser getUser() {
        return user == null ? new MicroVideoUser() : user;
    }

    public void setUser(MicroVideoUser user) {
        this.user = user;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHigh() {
        return high;
    }

    public void setHigh(int high) {
        this.high = high;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    /**
     * Every video reports item type 0, so a multi-type adapter treats them all alike.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Maps null to an empty string; any other value is returned unchanged.
     */
    private String defaultValue(String value) {
        return value == null ? "" : value;
    }
}
