package com.lorleno.sports.baselib.data.live.data.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/** Gson bean; holds only the members its callers use. */
public class BtingInfo implements Serializable {
    private String bttingNo;
    private String bttingTime;
    private int sportId;
    private Match match;
    private String typeId;
    private String odsIndex;
    private String bttingItem;
    private BigDecimal od;
    private String bttingAmountString;
    private String st;
    private int stAmount;
    private String matchStatus;
    private BigDecimal bttingAmount;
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

    public String getTypeId() {
        return typeId;
    }

    public String getOdsIndex() {
        return odsIndex;
    }

    public String getBttingItem() {
        return bttingItem;
    }

    public BigDecimal getOd() {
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

    public String getMatchStatus() {
        return matchStatus;
    }

    public BigDecimal getBttingAmount() {
        return bttingAmount;
    }

    public int getBttingType() {
        return bttingType;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }
}
