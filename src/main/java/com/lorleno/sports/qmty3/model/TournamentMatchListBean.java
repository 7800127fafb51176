package com.lorleno.sports.qmty3.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** Gson bean; holds only the members its callers use. */
public class TournamentMatchListBean implements MultiItemEntity {
    public int itemType;
    public String awayTeamLogo;
    public String awayTeamName;
    public String awayTeamScore;
    public String bo;
    public int hasFollow;
    public int hasLive;
    public String homeTeamLogo;
    public String homeTeamName;
    public String homeTeamScore;
    public String id;
    public int lmtMode;
    public String matchTime;
    public int sportId;
    public String stageName;
    public int status;

    public TournamentMatchListBean() {
    }

    /** A stage header row (itemType 1) or a match row (0). */
    public TournamentMatchListBean(String matchTime, String stageName, int itemType) {
        this.matchTime = matchTime;
        this.stageName = stageName;
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
