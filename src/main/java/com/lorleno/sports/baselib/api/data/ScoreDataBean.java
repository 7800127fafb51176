package com.lorleno.sports.baselib.api.data;

import java.io.Serializable;

/**
 * A team row of a standings table: its place and place band (promotionId), the team, and its
 * played, won/drawn/lost, goals for/against, goal difference and points.
 */
public class ScoreDataBean implements Serializable {
    public int rank;
    public int promotionId;
    public int teamId;
    public String teamName;
    public String teamLogo;
    public int totalNum;
    public int winNum;
    public int drawNum;
    public int loseNum;
    public int goals;
    public int loseGoals;
    public int goalDifferential;
    public int score;

    public int getPromotionId() {
        return promotionId;
    }

    public String getTeamName() {
        return teamName;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getWinNum() {
        return winNum;
    }

    public int getDrawNum() {
        return drawNum;
    }

    public int getLoseNum() {
        return loseNum;
    }

    public int getGoals() {
        return goals;
    }

    public int getLoseGoals() {
        return loseGoals;
    }

    public int getGoalDifferential() {
        return goalDifferential;
    }

    public int getScore() {
        return score;
    }
}
