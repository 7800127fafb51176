package com.lorleno.sports.qmty1.data;

import java.io.Serializable;

public class AnchorZoneParams implements Serializable {
    public String anchorId;
    public int index;
    public int parentHashCode;
    public String userId;

    public String getAnchorId() {
        return anchorId;
    }

    public int getIndex() {
        return index;
    }

    public int getParentHashCode() {
        return parentHashCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }
    public AnchorZoneParams setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public AnchorZoneParams setIndex(int index) {
        this.index = index;
        return this;
    }

    public AnchorZoneParams setParentHashCode(int parentHashCode) {
        this.parentHashCode = parentHashCode;
        return this;
    }
}
