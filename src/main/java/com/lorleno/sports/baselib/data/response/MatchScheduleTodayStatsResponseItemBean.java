package com.lorleno.sports.baselib.data.response;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use: one match's corner and card counts. */
public class MatchScheduleTodayStatsResponseItemBean implements Serializable {
    private int matchId;
    private int hostCorner;
    private int guestCorner;
    private int hostYellow;
    private int guestYellow;
    private int hostRed;
    private int guestRed;

    public MatchScheduleTodayStatsResponseItemBean(int matchId, int hostCorner, int guestCorner, int hostYellow,
                                                   int guestYellow, int hostRed, int guestRed) {
        this.matchId = matchId;
        this.hostCorner = hostCorner;
        this.guestCorner = guestCorner;
        this.hostYellow = hostYellow;
        this.guestYellow = guestYellow;
        this.hostRed = hostRed;
        this.guestRed = guestRed;
    }

    public int getHostCorner() {
        return hostCorner;
    }

    public int getGuestCorner() {
        return guestCorner;
    }

    public int getHostYellow() {
        return hostYellow;
    }

    public int getGuestYellow() {
        return guestYellow;
    }

    public int getHostRed() {
        return hostRed;
    }

    public int getGuestRed() {
        return guestRed;
    }

    public void setHostCorner(int hostCorner) {
        this.hostCorner = hostCorner;
    }

    public void setGuestCorner(int guestCorner) {
        this.guestCorner = guestCorner;
    }

    public void setHostYellow(int hostYellow) {
        this.hostYellow = hostYellow;
    }

    public void setGuestYellow(int guestYellow) {
        this.guestYellow = guestYellow;
    }

    public void setGuestRed(int guestRed) {
        this.guestRed = guestRed;
    }

    public void setHostRed(int hostRed) {
        this.hostRed = hostRed;
    }
}
