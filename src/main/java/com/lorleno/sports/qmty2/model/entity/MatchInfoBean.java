package com.lorleno.sports.qmty2.model.entity;

import com.lorleno.sports.qmty1.ui.home.bean.IndexLableDetailBean;
import java.util.List;

/** Gson bean; holds only the members its callers use. */
public class MatchInfoBean {
    private String guestTeamName;
    private String hostTeamName;
    private List<IndexLableDetailBean> labels;
    private String leagueId;
    private String leagueName;
    private String matchId;
    private String matchTime;
    private int sportType;
    private String status;

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public List<IndexLableDetailBean> getLabels() {
        return labels;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public int getSportType() {
        return sportType;
    }

    public String getStatus() {
        return status;
    }
}
