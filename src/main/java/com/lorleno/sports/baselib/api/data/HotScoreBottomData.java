package com.lorleno.sports.baselib.api.data;

import java.io.Serializable;

/** One of the most frequent final scores of the teams' recent matches: the score and how often each team had it. */
public class HotScoreBottomData implements Serializable {
    public String score;
    public String hostCount;
    public String guestCount;
}
