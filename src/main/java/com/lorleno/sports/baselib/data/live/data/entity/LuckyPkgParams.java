package com.lorleno.sports.baselib.data.live.data.entity;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class LuckyPkgParams implements Serializable {
    private String roomId;
    private String luckyPkgId;
    private int mount;
    private String chatId;
    private String anchorId;
    private int num;
    private int subType;
    private int type;

    public String getRoomId() {
        return roomId;
    }

    public String getLuckyPkgId() {
        return luckyPkgId;
    }

    public int getMount() {
        return mount;
    }

    public String getChatId() {
        return chatId;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public int getNum() {
        return num;
    }

    public int getSubType() {
        return subType;
    }

    public int getType() {
        return type;
    }

    public void setMount(int mount) {
        this.mount = mount;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void setType(int type) {
        this.type = type;
    }
}
