package com.lorleno.sports.baselib.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/** Gson bean; holds only the members its callers use. */
public class MatchItem implements Serializable, MultiItemEntity {
    private String matchId;
    private String tournamentLogo;
    private int hasFollow;
    private int itemType;
    private int matchType;
    private String matchTimeStr;
    public int hot;
    private String hostScore;
    private String awayScore;
    private int status;
    private String hostBattleScore;
    private String awayBattleScore;
    private String matchStatusStr;
    private int hostGoldLead;
    private int awayGoldLead;
    private List<Integer> hostAchieveList;
    private List<Integer> awayAchieveList;
    private long matchTime;
    private String leagueName;
    private String bo;
    private String hostLogo;
    private String hostName;
    private String awayLogo;
    private String awayName;
    private int hasAnchor;
    private String headImgUrl;
    private int hasLive;
    private int lmtMode;
    public boolean isScorePush;
    public int teamChange;
    private int timePlayed;
    private String statusCode;

    public String getMatchId() {
        return matchId;
    }

    public String getTournamentLogo() {
        return tournamentLogo;
    }

    public int getItemType() {
        return itemType;
    }

    public int getMatchType() {
        return matchType;
    }

    public int getHasFollow() {
        return hasFollow;
    }

    public String getMatchTimeStr() {
        return matchTimeStr;
    }

    public String getHostScore() {
        return hostScore;
    }

    public String getAwayScore() {
        return awayScore;
    }

    public int getStatus() {
        return status;
    }

    public String getHostBattleScore() {
        return hostBattleScore;
    }

    public String getAwayBattleScore() {
        return awayBattleScore;
    }

    public void setHostBattleScore(String hostBattleScore) {
        this.hostBattleScore = hostBattleScore;
    }

    public void setAwayBattleScore(String awayBattleScore) {
        this.awayBattleScore = awayBattleScore;
    }

    public String getMatchStatusStr() {
        return matchStatusStr;
    }

    public int getHostGoldLead() {
        return hostGoldLead;
    }

    public int getAwayGoldLead() {
        return awayGoldLead;
    }

    public List<Integer> getHostAchieveList() {
        return hostAchieveList;
    }

    public List<Integer> getAwayAchieveList() {
        return awayAchieveList;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getBo() {
        return bo;
    }

    public String getHostLogo() {
        return hostLogo;
    }

    public String getHostName() {
        return hostName;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public String getAwayName() {
        return awayName;
    }

    public int getHasAnchor() {
        return hasAnchor;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public int getHasLive() {
        return hasLive;
    }

    public int getLmtMode() {
        return lmtMode;
    }

    public int getTimePlayed() {
        return timePlayed;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setAwayAchieveList(List<Integer> awayAchieveList) {
        this.awayAchieveList = awayAchieveList;
    }

    public void setHasFollow(int hasFollow) {
        this.hasFollow = hasFollow;
    }

    public void setHostAchieveList(List<Integer> hostAchieveList) {
        this.hostAchieveList = hostAchieveList;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMatchStatusStr(String matchStatusStr) {
        this.matchStatusStr = matchStatusStr;
    }

    public void setMatchTimeStr(String matchTimeStr) {
        this.matchTimeStr = matchTimeStr;
    }
}
