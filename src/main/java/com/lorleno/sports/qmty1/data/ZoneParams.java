package com.lorleno.sports.qmty1.data;

import java.io.Serializable;

public class ZoneParams implements Serializable {
    public int index;
    public int parentHashCode;
    public String userId;

    public int getIndex() {
        return index;
    }

    public int getParentHashCode() {
        return parentHashCode;
    }

    public String getUserId() {
        return userId;
    }
    public ZoneParams setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public ZoneParams setIndex(int index) {
        this.index = index;
        return this;
    }

    public ZoneParams setParentHashCode(int parentHashCode) {
        this.parentHashCode = parentHashCode;
        return this;
    }
}
