package com.lorleno.sports.qmty2.entity;

import java.util.List;
import com.lorleno.sports.baselib.data.match.MatchOdsBean;

/** Gson bean; holds only the members its callers use. */
public class MaterialMatch {
    private String dateHint;
    private String guestTeamName;
    private String guestTeamRank;
    private String hostTeamName;
    private String hostTeamRank;
    private int informationCount;
    private String jcRound;
    private String leagueColor;
    private String leagueName;
    private int matchId;
    private long matchTime;
    private List<OdsBean> ods;
    private int sportType;
    private boolean selected;

    public String getDateHint() {
        return dateHint;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getGuestTeamRank() {
        return guestTeamRank;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getHostTeamRank() {
        return hostTeamRank;
    }

    public int getInformationCount() {
        return informationCount;
    }

    public String getJcRound() {
        return jcRound;
    }

    public String getLeagueColor() {
        return leagueColor;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public int getMatchId() {
        return matchId;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public List<OdsBean> getOds() {
        return ods;
    }

    public int getSportType() {
        return sportType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setDateHint(String dateHint) {
        this.dateHint = dateHint;
    }
}
