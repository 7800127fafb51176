package com.lorleno.sports.qmty3.model.dota;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** Gson bean: the members of a recent battle that CS and Dota rows both read. */
public class BaseDataBattle implements MultiItemEntity {
    private String awayLogo;
    private String awayScore;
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

    public String getAwayLogo() {
        return awayLogo;
    }

    public String getAwayScore() {
        return awayScore;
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
}
