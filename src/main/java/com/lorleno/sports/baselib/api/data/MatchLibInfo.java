package com.lorleno.sports.baselib.api.data;

/**
 * A league season's overview in the match library: matches played, goals and goals per match, the
 * shares of home wins, draws and away wins, and the counts and shares of the Asian handicap
 * (over/under/draw) and goal line (big/small/draw) results.
 */
public class MatchLibInfo {
    public String totalNum;
    public String goalNum;
    public String avgGoal;
    public String homeWinPercent;
    public String drawPercent;
    public String guestWinPercent;
    public String overAsiaNum;
    public String underAsiaNum;
    public String drawAsiaNum;
    public String overAsiaPercent;
    public String underAsiaPercent;
    public String drawAsiaPercent;
    public String overDxNum;
    public String underDxNum;
    public String drawDxNum;
    public String overDxPercent;
    public String underDxPercent;
    public String drawDxPercent;

    public String getTotalNum() { return totalNum; }
    public String getGoalNum() { return goalNum; }
    public String getAvgGoal() { return avgGoal; }
    public String getHomeWinPercent() { return homeWinPercent; }
    public String getDrawPercent() { return drawPercent; }
    public String getGuestWinPercent() { return guestWinPercent; }
    public String getOverAsiaNum() { return overAsiaNum; }
    public String getUnderAsiaNum() { return underAsiaNum; }
    public String getDrawAsiaNum() { return drawAsiaNum; }
    public String getOverAsiaPercent() { return overAsiaPercent; }
    public String getUnderAsiaPercent() { return underAsiaPercent; }
    public String getDrawAsiaPercent() { return drawAsiaPercent; }
    public String getOverDxNum() { return overDxNum; }
    public String getUnderDxNum() { return underDxNum; }
    public String getDrawDxNum() { return drawDxNum; }
    public String getOverDxPercent() { return overDxPercent; }
    public String getUnderDxPercent() { return underDxPercent; }
    public String getDrawDxPercent() { return drawDxPercent; }
}
