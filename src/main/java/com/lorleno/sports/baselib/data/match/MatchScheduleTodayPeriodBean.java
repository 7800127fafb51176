package com.lorleno.sports.baselib.data.match;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class MatchScheduleTodayPeriodBean implements Serializable {
    public MatchScheduleTodayPeriodItemScoreBean Normaltime;
    public MatchScheduleTodayPeriodItemScoreBean Overtime;
    public MatchScheduleTodayPeriodItemScoreBean Penalties;
    /** The score of the period being played. */
    public MatchScheduleTodayPeriodItemScoreBean current;

    public MatchScheduleTodayPeriodItemScoreBean getCurrent() {
        return current;
    }
}
