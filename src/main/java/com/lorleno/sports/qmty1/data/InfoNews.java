package com.lorleno.sports.qmty1.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorleno.sports.qmty1.data.PersonalInfo;
import java.io.Serializable;
import java.util.List;

public class InfoNews implements Serializable, MultiItemEntity {
    public int commentCount;
    public String content;
    public String createdDate;
    public List<InfoNewsImags> detailPictureHds;
    public String footprintDate;
    public String id;
    public String imgUrl;
    public int isDelete;
    public int likeCount;
    public int mediaType;
    public String preview;
    public String reviewStatus;
    public int shadowType;
    public String showDate;
    public String showDateForm;
    public List<InfoNewsImags> thumbnails;
    public String title;
    public PersonalInfo user;
    public String userId;
    public String webShareUrl;
    public boolean favorite;
    public boolean gray;
    public boolean top;
    public boolean isLike;

    public int getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public List<InfoNewsImags> getDetailPictureHds() {
        return detailPictureHds;
    }

    public String getFootprintDate() {
        return footprintDate;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getPreview() {
        return preview;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public int getShadowType() {
        return shadowType;
    }

    public String getShowDate() {
        return showDate;
    }

    public String getShowDateForm() {
        return showDateForm;
    }

    public List<InfoNewsImags> getThumbnails() {
        return thumbnails;
    }

    public String getTitle() {
        return title;
    }

    public PersonalInfo getUser() {
        return user;
    }

    public String getUserId() {
        return userId;
    }

    public String getWebShareUrl() {
        return webShareUrl;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isGray() {
        return gray;
    }

    public boolean isIsLike() {
        return isLike;
    }

    public boolean isTop() {
        return top;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setGray(boolean gray) {
        this.gray = gray;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }
    /** Row type of the dated lists: 0 a date header, 1 a single-image row, 2 a three-image row, 5 a video row. */
    @Override
    public int getItemType() {
        if (titleRow) {
            return 0;
        }
        if (mediaType == 1) {
            return 5;
        }
        return thumbnails != null && thumbnails.size() >= 3 ? 2 : 1;
    }

    /** True for the date header rows that the dated lists insert between news rows. */
    public boolean titleRow;

    public boolean isTitle() {
        return titleRow;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        this.isLike = like;
    }

    /** The row data that the list item views bind. */
    public InformationItemData toInformationItemData() {
        InformationItemData data = new InformationItemData();
        data.title = title;
        data.imgUrl = imgUrl;
        data.gray = gray;
        data.isTop = top;
        data.newsImgs = thumbnails;
        return data;
    }
}
