package com.lorleno.sports.qmty3.model.dota;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** Gson bean; holds only the members its callers use. */
public class CsDataBattle implements MultiItemEntity {
    private String awayLogo;
    private String awayScore;
    private int firstFiveId;
    private int firstTenId;
    private String hostLogo;
    private String hostName;
    private String hostScore;
    private int isWinner;
    private int itemType;
    private String leagueName;
    private String leftScore;
    private String mapName;
    private String matchId;
    private String matchTimeStr;
    private int r16Id;
    private int r1Id;
    private String rightLogo;
    private String rightName;
    private String rightScore;

    public String getAwayLogo() {
        return awayLogo;
    }

    public String getAwayScore() {
        return awayScore;
    }

    public int getFirstFiveId() {
        return firstFiveId;
    }

    public int getFirstTenId() {
        return firstTenId;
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

    public String getMapName() {
        return mapName;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchTimeStr() {
        return matchTimeStr;
    }

    public int getR16Id() {
        return r16Id;
    }

    public int getR1Id() {
        return r1Id;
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
