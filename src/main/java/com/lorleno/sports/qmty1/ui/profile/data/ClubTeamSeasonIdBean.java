package com.lorleno.sports.qmty1.ui.profile.data;

import java.io.Serializable;

public class ClubTeamSeasonIdBean implements Serializable {
    public String seasonId;
    public String teamId;

    public String getSeasonId() {
        return seasonId;
    }

    public String getTeamId() {
        return teamId;
    }
}
