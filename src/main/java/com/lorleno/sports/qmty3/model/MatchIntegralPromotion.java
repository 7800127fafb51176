package com.lorleno.sports.qmty3.model;

import java.util.List;

/** Gson bean; holds only the members its callers use. */
public class MatchIntegralPromotion {
    private int awayTeamId;
    private String awayTeamLogo;
    private String awayTeamName;
    private int awayTeamScore;
    private int columnNum;
    private List<int[]> form;
    private int homeTeamId;
    private String homeTeamLogo;
    private String homeTeamName;
    private int homeTeamScore;
    private int matchId;
    private String matchTime;
    private int num;
    private String promotionName;
    private String roundNameZh;
    private int rowNum;
    private int sequenceType;
    private int x;
    private int y;
    private boolean hasLine;

    public int getAwayTeamId() {
        return awayTeamId;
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

    public int getColumnNum() {
        return columnNum;
    }

    public List<int[]> getForm() {
        return form;
    }

    public int getHomeTeamId() {
        return homeTeamId;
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

    public int getMatchId() {
        return matchId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public int getNum() {
        return num;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public String getRoundNameZh() {
        return roundNameZh;
    }

    public int getRowNum() {
        return rowNum;
    }

    public int getSequenceType() {
        return sequenceType;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public boolean isHasLine() {
        return hasLine;
    }

    public void setForm(List<int[]> form) {
        this.form = form;
    }

    public void setHasLine(boolean hasLine) {
        this.hasLine = hasLine;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }
}
