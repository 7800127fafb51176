package com.lorleno.sports.qmty3.model.dota;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** Gson bean; holds only the members its callers use. */
public class DotaDataMatch implements MultiItemEntity {
    private String awayTeamLogo;
    private String awayTeamName;
    private String awayTeamScore;
    private String awayValue;
    private String bo;
    private String drawCount;
    private String failCount;
    private String homeTeamLogo;
    private String homeTeamName;
    private String homeTeamScore;
    private String homeValue;
    private int hostWinFlag;
    private int itemType;
    private String leagueLogo;
    private String leagueName;
    private String matchCount;
    private String matchId;
    private String matchTimeStr;
    private String titleTeamLogo;
    private String titleTeamName;
    private String winCount;
    private boolean filterLeague;
    private boolean hostFlag;
    private boolean showFilterLeague;
    private boolean showLeague;

    public String getAwayTeamLogo() {
        return awayTeamLogo;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public String getAwayTeamScore() {
        return awayTeamScore;
    }

    public String getAwayValue() {
        return awayValue;
    }

    public String getBo() {
        return bo;
    }

    public String getDrawCount() {
        return drawCount;
    }

    public String getFailCount() {
        return failCount;
    }

    public String getHomeTeamLogo() {
        return homeTeamLogo;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public String getHomeTeamScore() {
        return homeTeamScore;
    }

    public String getHomeValue() {
        return homeValue;
    }

    public int getHostWinFlag() {
        return hostWinFlag;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getLeagueLogo() {
        return leagueLogo;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getMatchCount() {
        return matchCount;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchTimeStr() {
        return matchTimeStr;
    }

    public String getTitleTeamLogo() {
        return titleTeamLogo;
    }

    public String getTitleTeamName() {
        return titleTeamName;
    }

    public String getWinCount() {
        return winCount;
    }

    public boolean isFilterLeague() {
        return filterLeague;
    }

    public boolean isHostFlag() {
        return hostFlag;
    }

    public boolean isShowFilterLeague() {
        return showFilterLeague;
    }

    public boolean isShowLeague() {
        return showLeague;
    }

    public void setFilterLeague(boolean filterLeague) {
        this.filterLeague = filterLeague;
    }
}
