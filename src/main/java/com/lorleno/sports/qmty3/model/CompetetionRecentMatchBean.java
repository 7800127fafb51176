package com.lorleno.sports.qmty3.model;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapternew.base.entity.node.BaseNode;

/**
 * A team's recent match as the server sends it (tournament, time and the match with its
 * battles). Matches of one tournament on one day are folded into one record (addListItem); the
 * list shows a HeadTiltle row over its MatchMainInfo rows, each with its TeamBattle rows.
 */
public class CompetetionRecentMatchBean {
    public String matchTime;
    public String tournamentName;
    private MatchMainInfo matchMainInfo;
    private final List<MatchMainInfo> foldedItems = new ArrayList<>();

    public MatchMainInfo getMatchMainInfo() {
        return matchMainInfo;
    }

    /** Adds a match of the same tournament and day to this record. */
    public void addListItem(MatchMainInfo info) {
        if (info != null) {
            foldedItems.add(info);
        }
    }

    /** This record's matches: its own first, then the folded ones. */
    public List<MatchMainInfo> getListItems() {
        List<MatchMainInfo> items = new ArrayList<>();
        if (matchMainInfo != null) {
            items.add(matchMainInfo);
        }
        items.addAll(foldedItems);
        return items;
    }

    public static class HeadTiltle extends BaseNode {
        public String matchName;
        public String matchTime;

        public HeadTiltle(String matchName, String matchTime) {
            this.matchName = matchName;
            this.matchTime = matchTime;
        }
    }

    public static class MatchMainInfo extends BaseNode {
        public String matchId;
        public String matchTime;
        public int hasFollow;
        public String homeTeamName;
        public String homeTeamLogo;
        public String homeTeamScore;
        public String awayTeamName;
        public String awayTeamLogo;
        public String awayTeamScore;
        public List<TeamBattle> battleList;

        @Override
        public List<BaseNode> getChildNode() {
            return battleList == null ? null : new ArrayList<>(battleList);
        }
    }

    public static class TeamBattle extends BaseNode {
        public String awayScore;
        public String battleId;
        public int fiveRoundFirstWin;
        public String hostScore;
        public int isFirstBlood;
        public int isFirstDominates;
        public int isFirstDragon;
        public int isFirstNashor;
        public int isFirstTower;
        public int isFirstTyrant;
        public int isFiveKills;
        public int isTenKills;
        public int isWinner;
        public String matchId;
        public int periodOneFirstWin;
        public int periodTwoFirstWin;
        public int tenRoundFirstWin;
    }
}
