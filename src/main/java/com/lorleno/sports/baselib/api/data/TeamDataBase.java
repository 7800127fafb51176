package com.lorleno.sports.baselib.api.data;

/**
 * A row (all, home or away by hostGuestType 1/2/3) of a team's season tables in the match library:
 * Asian handicap and goal line records with the last results (recentList: 1 win, 2 loss, 3 half
 * win, 4 half loss, else draw), goals per match, goal times, and half-time/full-time results. The
 * team data tab reads each column through its getter's name.
 */
public class TeamDataBase {
    public int hostGuestType;
    public int matchSize;
    public int overAsia;
    public int underAsia;
    public int overAsiaNum;
    public int underAsiaNum;
    public int underDx2;
    public int overDx3;
    public int overDxNum;
    public int underDxNum;
    public int goal0;
    public int goal1;
    public int goal2;
    public int goal3;
    public int goal4;
    public int goal5;
    public int goal6;
    public int goalMoreOrEqual7;
    public int goal;
    public int range15;
    public int range30;
    public int range45;
    public int range60;
    public int range75;
    public int range90;
    public int winAndWin;
    public int winAndDraw;
    public int winAndLose;
    public int drawAndWin;
    public int drawAndDraw;
    public int drawAndLose;
    public int loseAndWin;
    public int loseAndDraw;
    public int loseAndLose;
    public int[] recentList = new int[0];

    public int getHostGuestType() {
        return hostGuestType;
    }

    public int getMatchSize() {
        return matchSize;
    }

    public int getOverAsia() {
        return overAsia;
    }

    public int getUnderAsia() {
        return underAsia;
    }

    public int getOverAsiaNum() {
        return overAsiaNum;
    }

    public int getUnderAsiaNum() {
        return underAsiaNum;
    }

    public int getUnderDx2() {
        return underDx2;
    }

    public int getOverDx3() {
        return overDx3;
    }

    public int getOverDxNum() {
        return overDxNum;
    }

    public int getUnderDxNum() {
        return underDxNum;
    }

    public int getGoal0() {
        return goal0;
    }

    public int getGoal1() {
        return goal1;
    }

    public int getGoal2() {
        return goal2;
    }

    public int getGoal3() {
        return goal3;
    }

    public int getGoal4() {
        return goal4;
    }

    public int getGoal5() {
        return goal5;
    }

    public int getGoal6() {
        return goal6;
    }

    public int getGoalMoreOrEqual7() {
        return goalMoreOrEqual7;
    }

    public int getGoal() {
        return goal;
    }

    public int getRange15() {
        return range15;
    }

    public int getRange30() {
        return range30;
    }

    public int getRange45() {
        return range45;
    }

    public int getRange60() {
        return range60;
    }

    public int getRange75() {
        return range75;
    }

    public int getRange90() {
        return range90;
    }

    public int getWinAndWin() {
        return winAndWin;
    }

    public int getWinAndDraw() {
        return winAndDraw;
    }

    public int getWinAndLose() {
        return winAndLose;
    }

    public int getDrawAndWin() {
        return drawAndWin;
    }

    public int getDrawAndDraw() {
        return drawAndDraw;
    }

    public int getDrawAndLose() {
        return drawAndLose;
    }

    public int getLoseAndWin() {
        return loseAndWin;
    }

    public int getLoseAndDraw() {
        return loseAndDraw;
    }

    public int getLoseAndLose() {
        return loseAndLose;
    }

    public int[] getRecentList() {
        return recentList;
    }
}
