package com.lorleno.sports.baselib.data.live.data.entity;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class LuckyBox implements Serializable {
    private int index;
    private String openStatus;
    private boolean next;
    private boolean last;
    private String currentTime;
    private int countdown;
    private String openTime;
    private String key;

    public String getOpenStatus() {
        return openStatus;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public int getIndex() {
        return index;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public void setNext(boolean next) {
        this.next = next;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }
}
