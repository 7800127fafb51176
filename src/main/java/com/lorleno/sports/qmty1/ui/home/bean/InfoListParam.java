package com.lorleno.sports.qmty1.ui.home.bean;

import java.io.Serializable;

public class InfoListParam implements Serializable {
    public String categoryId;
    public String mediaType;
    public String sportType;
    public String tabId;
    public String targetId;
    public int labelType;

    public String getCategoryId() {
        return categoryId;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getSportType() {
        return sportType;
    }

    public String getTabId() {
        return tabId;
    }

    public String getTargetId() {
        return targetId;
    }
    public InfoListParam() {
    }

    public InfoListParam(int labelType, String categoryId, String tabId, String lastNewsId, String sportType) {
        this.labelType = labelType;
        this.categoryId = categoryId;
        this.tabId = tabId;
        this.targetId = lastNewsId;
        this.sportType = sportType;
    }

    public InfoListParam(String tabId, String categoryId, String sportType, String lastNewsId, String mediaType) {
        this.tabId = tabId;
        this.categoryId = categoryId;
        this.sportType = sportType;
        this.targetId = lastNewsId;
        this.mediaType = mediaType;
    }
}
