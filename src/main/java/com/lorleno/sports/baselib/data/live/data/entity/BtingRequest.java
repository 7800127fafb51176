package com.lorleno.sports.baselib.data.live.data.entity;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class BtingRequest implements Serializable {
    private String anchorId;
    private String clientType;
    private String bttingItem;
    private String odIndex;
    private String playType;
    private String typeId;
    private String od;
    private int bttingType;
    private String bttingAmount;
    private int matchId;
    private int sportId;

    public String getTypeId() {
        return typeId;
    }

    public String getPlayType() {
        return playType;
    }

    public String getOd() {
        return od;
    }

    public int getMatchId() {
        return matchId;
    }

    public String getBttingItem() {
        return bttingItem;
    }

    public void setBttingAmount(String bttingAmount) {
        this.bttingAmount = bttingAmount;
    }

    public void setBttingItem(String bttingItem) {
        this.bttingItem = bttingItem;
    }

    public void setBttingType(int bttingType) {
        this.bttingType = bttingType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setOdIndex(String odIndex) {
        this.odIndex = odIndex;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setOd(String od) {
        this.od = od;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }
}
