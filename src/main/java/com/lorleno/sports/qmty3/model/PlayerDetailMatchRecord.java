package com.lorleno.sports.qmty3.model;

import java.util.List;

import com.chad.library.adapternew.base.entity.node.BaseNode;

/**
 * A row of a player's match history: a header (itemType 0: tournament and day) or a match
 * (itemType 1) whose battles (expandNode) show when it is expanded.
 */
public class PlayerDetailMatchRecord extends BaseNode {
    public int itemType = 1;
    public String matchId;
    public String matchTime;
    public String tournamentName;
    public String homeTeamName;
    public String awayTeamName;
    public String hostLogo;
    public String awayLogo;
    public String hostScore;
    public String awayScore;
    public List<PlayerDetailMatchBattleInfo> matchBattleInfo;
    public List<BaseNode> expandNode;

    public PlayerDetailMatchRecord() {
    }

    public PlayerDetailMatchRecord(String matchTime, String tournamentName, int itemType) {
        this.matchTime = matchTime;
        this.tournamentName = tournamentName;
        this.itemType = itemType;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return expandNode;
    }
}
