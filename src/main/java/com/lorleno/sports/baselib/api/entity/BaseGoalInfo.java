package com.lorleno.sports.baselib.api.entity;

import java.io.Serializable;
import java.util.List;

/** Goals scored and conceded by both teams over the recent matches, and their goal times by period. */
public class BaseGoalInfo implements Serializable {
    public String hostScoreTotal;
    public String hostLostScoreTotal;
    public String guestScoreTotal;
    public String guestLostScoreTotal;
    public List<GoalInfo> goalStatRateVOS;

    public String getHostScoreTotal() {
        return hostScoreTotal;
    }

    public String getHostLostScoreTotal() {
        return hostLostScoreTotal;
    }

    public String getGuestScoreTotal() {
        return guestScoreTotal;
    }

    public String getGuestLostScoreTotal() {
        return guestLostScoreTotal;
    }

    public List<GoalInfo> getGoalStatRateVOS() {
        return goalStatRateVOS;
    }
}
