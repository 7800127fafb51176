package com.lorleno.sports.qmty3.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** Gson bean; holds only the members its callers use. */
public class MatchIntegral implements MultiItemEntity {
    private String avgCount;
    private String groupName;
    private int itemType;
    private String loseCount;
    private String partStageName;
    private String rank;
    private String roundDif;
    private String score;
    private String showStageName;
    private String stageName;
    private String teamLogo;
    private String teamName;
    private String totalScore;
    private String winCount;

    public MatchIntegral() {
    }

    /** A stage header or group row: the stage's name shown over its rows. */
    public MatchIntegral(String showStageName, int itemType) {
        this.showStageName = showStageName;
        this.itemType = itemType;
    }

    public String getAvgCount() {
        return avgCount;
    }

    public String getGroupName() {
        return groupName;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getLoseCount() {
        return loseCount;
    }

    public String getPartStageName() {
        return partStageName;
    }

    public String getRank() {
        return rank;
    }

    public String getRoundDif() {
        return roundDif;
    }

    public String getScore() {
        return score;
    }

    public String getShowStageName() {
        return showStageName;
    }

    public String getStageName() {
        return stageName;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public String getWinCount() {
        return winCount;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setShowStageName(String showStageName) {
        this.showStageName = showStageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }
}
