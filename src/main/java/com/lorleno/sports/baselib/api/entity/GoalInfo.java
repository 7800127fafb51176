package com.lorleno.sports.baselib.api.entity;

/**
 * Goals of one time period of a match for the two teams, as shares of their goals (match
 * analysis, analysis.adapter.GoalTimeAdapter).
 */
public class GoalInfo {
    private String peroid;
    private String hostPercent;
    private String guestPercent;

    public String getPeroid() {
        return peroid;
    }

    public String getHostPercent() {
        return hostPercent;
    }

    public String getGuestPercent() {
        return guestPercent;
    }
}
