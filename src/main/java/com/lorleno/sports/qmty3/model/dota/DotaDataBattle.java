package com.lorleno.sports.qmty3.model.dota;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** Gson bean; holds only the members its callers use. */
public class DotaDataBattle implements MultiItemEntity {
    private String awayLogo;
    private String awayScore;
    private int bigDragonId;
    private String durationStr;
    private int firstBloodId;
    private int firstTowerId;
    private int fiveKillId;
    private String hostLogo;
    private String hostName;
    private String hostScore;
    private int isWinner;
    private int itemType;
    private String leagueName;
    private String leftScore;
    private String matchId;
    private String matchTimeStr;
    private String rightLogo;
    private String rightName;
    private String rightScore;
    private int smallDragonId;
    private int tenKillId;
    private int timePlayed;

    public String getAwayLogo() {
        return awayLogo;
    }

    public String getAwayScore() {
        return awayScore;
    }

    public int getBigDragonId() {
        return bigDragonId;
    }

    public String getDurationStr() {
        return durationStr;
    }

    public int getFirstBloodId() {
        return firstBloodId;
    }

    public int getFirstTowerId() {
        return firstTowerId;
    }

    public int getFiveKillId() {
        return fiveKillId;
    }

    public String getHostLogo() {
        return hostLogo;
    }

    public String getHostName() {
        return hostName;
    }

    public String getHostScore() {
        return hostScore;
    }

    public int getIsWinner() {
        return isWinner;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getLeftScore() {
        return leftScore;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchTimeStr() {
        return matchTimeStr;
    }

    public String getRightLogo() {
        return rightLogo;
    }

    public String getRightName() {
        return rightName;
    }

    public String getRightScore() {
        return rightScore;
    }

    public int getSmallDragonId() {
        return smallDragonId;
    }

    public int getTenKillId() {
        return tenKillId;
    }

    public int getTimePlayed() {
        return timePlayed;
    }
}
