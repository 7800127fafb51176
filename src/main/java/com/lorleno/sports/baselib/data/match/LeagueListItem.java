package com.lorleno.sports.baselib.data.match;

import java.io.Serializable;
import com.lorleno.sports.qmty.data.MatchScheduleScoreBean;

import java.util.LinkedHashMap;
import java.util.Map;

/** Gson bean; holds only the members its callers use. */
public class LeagueListItem implements Serializable {
    public boolean isOpen;
    /** The league's matches by match id, in list order. */
    public Map<Integer, MatchScheduleScoreBean> itemList = new LinkedHashMap<>();
    private String allLeagueName;
    private String leagueLogo;

    public String getAllLeagueName() {
        return allLeagueName;
    }

    public String getLeagueLogo() {
        return leagueLogo;
    }
}
