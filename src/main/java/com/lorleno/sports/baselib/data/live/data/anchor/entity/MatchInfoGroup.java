package com.lorleno.sports.baselib.data.live.data.anchor.entity;

import java.io.Serializable;
import java.util.List;

/** Gson bean; holds only the members its callers use. */
public class MatchInfoGroup implements Serializable {
    private String startTime;
    private List<MatchInfo> matchInfos;

    public void setMatchInfos(List<MatchInfo> matchInfos) {
        this.matchInfos = matchInfos;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
