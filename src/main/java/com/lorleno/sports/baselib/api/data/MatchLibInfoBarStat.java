package com.lorleno.sports.baselib.api.data;

import java.util.List;

/**
 * The bar charts of a league season: football goal times, goals, corners and hot points;
 * basketball quarters, point gaps and wins.
 */
public class MatchLibInfoBarStat {
    public List<MatchLibInfoBarStatItem> goalTime;
    public List<MatchLibInfoBarStatItem> goal;
    public List<MatchLibInfoBarStatItem> corner;
    public List<MatchLibInfoBarStatItem> hotPoint;
    public List<MatchLibInfoBarStatItem> quarter;
    public List<MatchLibInfoBarStatItem> gap;
    public List<MatchLibInfoBarStatItem> win;

    public List<MatchLibInfoBarStatItem> getGoalTime() { return goalTime; }
    public List<MatchLibInfoBarStatItem> getGoal() { return goal; }
    public List<MatchLibInfoBarStatItem> getCorner() { return corner; }
    public List<MatchLibInfoBarStatItem> getHotPoint() { return hotPoint; }
    public List<MatchLibInfoBarStatItem> getQuarter() { return quarter; }
    public List<MatchLibInfoBarStatItem> getGap() { return gap; }
    public List<MatchLibInfoBarStatItem> getWin() { return win; }
}
