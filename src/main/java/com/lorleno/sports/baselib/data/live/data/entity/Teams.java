package com.lorleno.sports.baselib.data.live.data.entity;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class Teams implements Serializable {
    private String teamLogo;
    private String teamName;
    private String enTeamName;
    private int sportId;
    private String win;
    private String draw;
    private String lost;

    public String getTeamLogo() {
        return teamLogo;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getEnTeamName() {
        return enTeamName;
    }

    public int getSportId() {
        return sportId;
    }

    public String getWin() {
        return win;
    }

    public String getDraw() {
        return draw;
    }

    public String getLost() {
        return lost;
    }
}
