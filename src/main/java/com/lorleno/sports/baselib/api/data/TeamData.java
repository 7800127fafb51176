package com.lorleno.sports.baselib.api.data;

import java.util.ArrayList;
import java.util.List;

/** A football team's season tables in the match library: averages, and three rows (all, home, away) per table. */
public class TeamData {
    public TeamDataAvgStat avgStat;
    public List<TeamDataBase> asiaOdd = new ArrayList<>();
    public List<TeamDataBase> dxOdd = new ArrayList<>();
    public List<TeamDataBase> goal = new ArrayList<>();
    public List<TeamDataBase> goalTime = new ArrayList<>();
    public List<TeamDataBase> loseTime = new ArrayList<>();
    public List<TeamDataCorner> corner = new ArrayList<>();
    public List<TeamDataBase> halfFull = new ArrayList<>();

    public TeamDataAvgStat getAvgStat() {
        return avgStat;
    }

    public List<TeamDataBase> getAsiaOdd() {
        return asiaOdd;
    }

    public List<TeamDataBase> getDxOdd() {
        return dxOdd;
    }

    public List<TeamDataBase> getGoal() {
        return goal;
    }

    public List<TeamDataBase> getGoalTime() {
        return goalTime;
    }

    public List<TeamDataBase> getLoseTime() {
        return loseTime;
    }

    public List<TeamDataCorner> getCorner() {
        return corner;
    }

    public List<TeamDataBase> getHalfFull() {
        return halfFull;
    }
}
