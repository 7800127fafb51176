package com.lorleno.sports.qmty2.model.entity;

import com.lorleno.sports.qmty1.ui.home.bean.IndexLableDetailBean;
import java.util.List;
/** Gson bean; holds only the members its callers use. */
public class MaterialPublishReqMatch {
    private String ptResult;
    private String bothPtResult;
    private String bothOds;
    private String guestTeamName;
    private String hostTeamName;
    private String hp;
    private List<IndexLableDetailBean> labels;
    private String leagueId;
    private String leagueName;
    private String matchId;
    private MaterialPublishReqMatchOdd matchOdd;
    private String matchStatus;
    private String matchTime;
    private String ods;
    private String playType;
    private int sportId;

    public void setBothOds(String bothOds) {
        this.bothOds = bothOds;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public void setHp(String hp) {
        this.hp = hp;
    }

    public void setLabels(List<IndexLableDetailBean> labels) {
        this.labels = labels;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchOdd(MaterialPublishReqMatchOdd matchOdd) {
        this.matchOdd = matchOdd;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setOds(String ods) {
        this.ods = ods;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public void setPtResult(String ptResult) {
        this.ptResult = ptResult;
    }

    public void setBothPtResult(String bothPtResult) {
        this.bothPtResult = bothPtResult;
    }
}
