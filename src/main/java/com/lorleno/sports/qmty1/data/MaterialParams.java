package com.lorleno.sports.qmty1.data;

import java.io.Serializable;

public class MaterialParams implements Serializable {
    public String anchorUserId;
    public int index;
    public String matchId;
    public int parentHashCode;
    public String sportType;
    public String userId;
    public String matchTime;
    public int type;

    public String getAnchorUserId() {
        return anchorUserId;
    }

    public int getIndex() {
        return index;
    }

    public String getMatchId() {
        return matchId;
    }

    public int getParentHashCode() {
        return parentHashCode;
    }

    public String getSportType() {
        return sportType;
    }

    public String getUserId() {
        return userId;
    }

    public void setAnchorUserId(String anchorUserId) {
        this.anchorUserId = anchorUserId;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setParentHashCode(int parentHashCode) {
        this.parentHashCode = parentHashCode;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
