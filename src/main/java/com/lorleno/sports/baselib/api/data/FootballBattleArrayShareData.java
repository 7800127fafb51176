package com.lorleno.sports.baselib.api.data;

import java.io.Serializable;

/** What a lineup share shows: the two teams and their formations (e.g. "4-4-2"). */
public class FootballBattleArrayShareData implements Serializable {
    public String hostTeamName;
    public String guestTeamName;
    public String hostFormation;
    public String guestFormation;
}
