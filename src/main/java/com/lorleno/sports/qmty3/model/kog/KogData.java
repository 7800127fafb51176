package com.lorleno.sports.qmty3.model.kog;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** Gson bean; holds only the members its callers use. */
public class KogData implements MultiItemEntity {
    public int itemType;
    private String avgCount;
    private String awayTeamLogo;
    private String awayTeamName;
    private int awayTeamScore;
    private String bo;
    private String homeTeamLogo;
    private String homeTeamName;
    private int homeTeamScore;
    private String leagueId;
    private String leagueLogo;
    private String leagueName;
    private String loseCount;
    private String matchTime;
    private String title;
    private String titleTeamLogo;
    private String titleTeamName;
    private String wRate;
    private String winCount;
    private boolean hostFlag;

    public String getAvgCount() {
        return avgCount;
    }

    public String getAwayTeamLogo() {
        return awayTeamLogo;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public int getAwayTeamScore() {
        return awayTeamScore;
    }

    public String getBo() {
        return bo;
    }

    public String getHomeTeamLogo() {
        return homeTeamLogo;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public int getHomeTeamScore() {
        return homeTeamScore;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getLeagueLogo() {
        return leagueLogo;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getLoseCount() {
        return loseCount;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleTeamLogo() {
        return titleTeamLogo;
    }

    public String getTitleTeamName() {
        return titleTeamName;
    }

    public String getWRate() {
        return wRate;
    }

    public String getWinCount() {
        return winCount;
    }

    public boolean isHostFlag() {
        return hostFlag;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
