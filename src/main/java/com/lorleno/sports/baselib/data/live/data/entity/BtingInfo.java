package com.lorleno.sports.baselib.data.live.data.entity;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class BtingInfo implements Serializable {
    private String bttingNo;
    private String bttingTime;
    private int sportId;
    private Match match;
    private int typeId;
    private String odsIndex;
    private int bttingItem;
    private String od;
    private String bttingAmountString;
    private String st;
    private int stAmount;
    private int matchStatus;
    private String bttingAmount;
    private int bttingType;

    public String getBttingNo() {
        return bttingNo;
    }

    public String getBttingTime() {
        return bttingTime;
    }

    public int getSportId() {
        return sportId;
    }

    public Match getMatch() {
        return match;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getOdsIndex() {
        return odsIndex;
    }

    public int getBttingItem() {
        return bttingItem;
    }

    public String getOd() {
        return od;
    }

    public String getBttingAmountString() {
        return bttingAmountString;
    }

    public String getSt() {
        return st;
    }

    public int getStAmount() {
        return stAmount;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public String getBttingAmount() {
        return bttingAmount;
    }

    public int getBttingType() {
        return bttingType;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }
}
