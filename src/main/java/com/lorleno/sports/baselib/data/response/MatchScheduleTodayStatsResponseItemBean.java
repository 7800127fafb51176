package com.lorleno.sports.baselib.data.response;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class MatchScheduleTodayStatsResponseItemBean implements Serializable {
    private String hostCorner;
    private String guestCorner;
    private String hostYellow;
    private String guestYellow;
    private String hostRed;
    private String guestRed;

    public String getHostCorner() {
        return hostCorner;
    }

    public String getGuestCorner() {
        return guestCorner;
    }

    public String getHostYellow() {
        return hostYellow;
    }

    public String getGuestYellow() {
        return guestYellow;
    }

    public String getHostRed() {
        return hostRed;
    }

    public String getGuestRed() {
        return guestRed;
    }

    public void setGuestRed(String guestRed) {
        this.guestRed = guestRed;
    }

    public void setHostRed(String hostRed) {
        this.hostRed = hostRed;
    }
}
