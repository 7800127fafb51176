package com.lorleno.sports.qmty3.model.kog;

/** Gson bean; holds only the members its callers use. */
public class KogLeague {
    private String avgCount;
    private String loseCount;
    private String rank;
    private String score;
    private String teamLogo;
    private String teamName;
    private String title;
    private String totalScore;
    private String winCount;
    private boolean showSelect;
    private boolean showTitle;

    public String getAvgCount() {
        return avgCount;
    }

    public String getLoseCount() {
        return loseCount;
    }

    public String getRank() {
        return rank;
    }

    public String getScore() {
        return score;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public String getWinCount() {
        return winCount;
    }

    public boolean isShowSelect() {
        return showSelect;
    }

    public boolean isShowTitle() {
        return showTitle;
    }
}
