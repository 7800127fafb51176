package com.lorleno.sports.baselib.api.data;

import java.io.Serializable;

/**
 * A league's head in the match library: names, logo and colour, its counts (teams, players,
 * foreign players), the players' total value, and whether the user follows it (followFlag 1).
 */
public class LeagueInfo implements Serializable {
    public String cnName;
    public String enName;
    public String logoUrl;
    public String leagueColor;
    public String teamNum;
    public String playerNum;
    public String playerValue;
    public String foreignNum;
    public int followFlag;

    public String getCnName() {
        return cnName;
    }

    public String getEnName() {
        return enName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getLeagueColor() {
        return leagueColor;
    }

    public String getTeamNum() {
        return teamNum;
    }

    public String getPlayerNum() {
        return playerNum;
    }

    public String getPlayerValue() {
        return playerValue;
    }

    public String getForeignNum() {
        return foreignNum;
    }

    public int getFollowFlag() {
        return followFlag;
    }

    public void setFollowFlag(int followFlag) {
        this.followFlag = followFlag;
    }
}
