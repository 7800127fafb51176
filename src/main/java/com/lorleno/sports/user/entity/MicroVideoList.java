/*
 * Holds one micro-video item as Gson maps it from JSON, each annotated field taking the key of the
 * same name, and gives its row type to a multi-type list adapter through getItemType. The String
 * getters never return null: an absent value reads as an empty string, and getUser substitutes a
 * new empty MicroVideoUser. Counts such as likes, comments, shares and page views are kept as
 * strings exactly as received.
 */
package com.lorleno.sports.user.entity;

import com.google.gson.annotations.SerializedName;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MicroVideoList implements MultiItemEntity {
    /**
     * Unannotated, so Gson matches it by field name; without that key it stays 0 until setItemType
     * changes it.
     */
    int itemType;
    @SerializedName("commentCount")
    private String commentCount;
    @SerializedName("coverPicture")
    private String coverPicture;
    @SerializedName("deleted")
    private boolean deleted;
    /**
     * high and width default to 0 when the JSON omits them, since ints have no empty-string
     * fallback.
     */
    @SerializedName("high")
    private int high;
    @SerializedName("id")
    private String id;
    /**
     * Read and written through isFavorite()/setFavorite() and isLike()/setLike(); the JSON keys
     * keep the "is" prefix.
     */
    @SerializedName("isFavorite")
    private boolean isFavorite;
    @SerializedName("isLike")
    private boolean isLike;
    @SerializedName("likeCount")
    private String likeCount;
    @SerializedName("pageViews")
    private String pageViews;
    @SerializedName("playUrl")
    private String playUrl;
    @SerializedName("sharesCount")
    private String sharesCount;
    @SerializedName("title")
    private String title;
    @SerializedName("user")
    private MicroVideoUser user;
    @SerializedName("userId")
    private String userId;
    @SerializedName("webShareUrl")
    private String webShareUrl;
    @SerializedName("width")
    private int width;

    public String getCommentCount() {
        // Returning "" instead of null lets callers bind text without null checks; the field
        // itself stays null.
        return this.commentCount != null ? this.commentCount : "";
    }

    public String getCoverPicture() {
        return this.coverPicture != null ? this.coverPicture : "";
    }

    public int getHigh() {
        return this.high;
    }

    public String getId() {
        return this.id != null ? this.id : "";
    }

    @Override
    public int getItemType() {
        // Reports the stored itemType, 0 unless the JSON or setItemType set it.
        return this.itemType;
    }

    public String getLikeCount() {
        return this.likeCount != null ? this.likeCount : "";
    }

    public String getPageViews() {
        return this.pageViews != null ? this.pageViews : "";
    }

    public String getPlayUrl() {
        return this.playUrl != null ? this.playUrl : "";
    }

    public String getSharesCount() {
        return this.sharesCount != null ? this.sharesCount : "";
    }

    public String getTitle() {
        return this.title != null ? this.title : "";
    }

    public MicroVideoUser getUser() {
        // The fallback object is made on each call and never stored, so changes made to it are
        // lost; setUser is the way to attach a user.
        MicroVideoUser microVideoUser = this.user;
        return microVideoUser != null ? microVideoUser : new MicroVideoUser();
    }

    public String getUserId() {
        return this.userId != null ? this.userId : "";
    }

    public String getWebShareUrl() {
        return this.webShareUrl != null ? this.webShareUrl : "";
    }

    public int getWidth() {
        return this.width;
    }

    public boolean isDeleted() {
        return this.deleted;
    }

    public boolean isFavorite() {
        return this.isFavorite;
    }

    public boolean isLike() {
        return this.isLike;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setHigh(int high) {
        this.high = high;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLike(boolean isLike) {
        this.isLike = isLike;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setPageViews(String pageViews) {
        this.pageViews = pageViews;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setSharesCount(String sharesCount) {
        this.sharesCount = sharesCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser(MicroVideoUser microVideoUser) {
        this.user = microVideoUser;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWebShareUrl(String webShareUrl) {
        this.webShareUrl = webShareUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
