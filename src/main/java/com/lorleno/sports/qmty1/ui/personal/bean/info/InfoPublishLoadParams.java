package com.lorleno.sports.qmty1.ui.personal.bean.info;

import java.io.Serializable;

public class InfoPublishLoadParams implements Serializable {
    public String mediaType;
    public String reviewStatus;
    public String userId;

    public String getMediaType() {
        return mediaType;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public String getUserId() {
        return userId;
    }
    public InfoPublishLoadParams(String userId, String mediaType, String reviewStatus) {
        this.userId = userId;
        this.mediaType = mediaType;
        this.reviewStatus = reviewStatus;
    }
}
