package com.lorleno.sports.qmty.data;

import java.io.Serializable;

/**
 * What the odds screens show: the match (id, sport type as matchType, start time, team names),
 * the odds types asked for, whether half-time odds, and the book and original type id of the row
 * the user opened.
 */
public class IndexParams implements Serializable {
    private String matchId;
    private int matchType;
    private long matchTime;
    private String odsType;
    private boolean half;
    private String bookName;
    private String hostName;
    private String guestName;
    private String typeId_ori;

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public String getOdsType() {
        return odsType;
    }

    public void setOdsType(String odsType) {
        this.odsType = odsType;
    }

    public boolean isHalf() {
        return half;
    }

    public String getBookName() {
        return bookName;
    }

    public String getHostName() {
        return hostName;
    }

    public String getGuestName() {
        return guestName;
    }

    public String getTypeId_ori() {
        return typeId_ori;
    }

    public void setHalf(boolean half) {
        this.half = half;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public void setTypeId_ori(String typeId_ori) {
        this.typeId_ori = typeId_ori;
    }

    public String getMatchId() {
        return matchId;
    }
}
