package com.lorleno.sports.baselib.data.live.data.entity;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class HotMatchEntity implements Serializable {
    private String thumbVid;
    private String hostTeamName;
    private String guestTeamName;
    private long matchId;
    private String sportId;

    public String getThumbVid() {
        return thumbVid;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public long getMatchId() {
        return matchId;
    }

    public String getSportId() {
        return sportId;
    }
}
