package com.lorleno.sports.baselib.api.data;

import java.io.Serializable;
import java.util.List;

/**
 * One player of a match lineup: name, shirt number, usual position, photo, the minutes (in
 * seconds) he came on, his events as counts joined with '^', and for the injury list whether he
 * is out (injury 1) and why.
 */
public class MatchLineupItemBean implements Serializable {
    public String playerName;
    public String shirtNumber;
    public String positionOften;
    public String picUrl;
    public List<Integer> upTimeList;
    public String events;
    public int injury;
    public String reason;

    public String getPlayerName() {
        return playerName;
    }

    public String getShirtNumber() {
        return shirtNumber;
    }

    public String getPositionOften() {
        return positionOften;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public List<Integer> getUpTimeList() {
        return upTimeList;
    }

    public String getEvents() {
        return events;
    }

    public int getInjury() {
        return injury;
    }

    public String getReason() {
        return reason;
    }
}
