package com.lorleno.sports.baselib.data.match;

import com.lorleno.sports.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class MatchScheduleListItemBean implements Serializable {
    public int focus;
    public int matchId;
    public int sportType;
    public int leagueId;
    public int hostTeamScore;
    public int guestTeamScore;
    private boolean playing;
    public MatchEventBean matchEventBean;
    public String hostTeamLogo;
    public String guestTeamLogo;
    public long timePlayed;
    public int status;
    private boolean hasVideoLive;
    private boolean hasAnimLive;
    private String anchorImg;
    private int hasAnchor;
    public String guestTeamRank;
    public String hostTeamRank;
    public String hostTeamFullName;
    public String hostTeamName;
    public String tcHostTeamName;
    public String enHostTeamName;
    public String guestTeamFullName;
    public String guestTeamName;
    public String tcGuestTeamName;
    public String enGuestTeamName;
    private String jcRound;
    public String leagueName;
    public String tcLeagueName;
    public String enLeagueName;
    private String leagueColor;
    public long matchTime;
    private String hasTips;
    private String hasHot;
    private int hotValue;
    public int statusCode;
    private MatchOdsBean ods;
    private String hasLive;
    public String animUrl;
    public String hostGameScore;
    public String guestGameScore;
    public int homeTeamNormalScore;
    public int awayTeamNormalScore;
    public String hostCorner;
    public String guestCorner;
    public MatchScheduleTodayStatsResponseItemBean penalty;
    public String statusLable;
    public boolean isScorePush;
    public MatchScheduleTodayPeriodBean period;
    public String adO;
    private boolean finished;
    private boolean waiting;
    private String searchOds;
    public int hostHalfScore;
    public int guestHalfScore;
    private boolean abnormal;

    public int getFocus() {
        return focus;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getStatus() {
        return status;
    }

    public int getMatchId() {
        return matchId;
    }

    public boolean isHasVideoLive() {
        return hasVideoLive;
    }

    public boolean isHasAnimLive() {
        return hasAnimLive;
    }

    public String getAnchorImg() {
        return anchorImg;
    }

    public int getHasAnchor() {
        return hasAnchor;
    }

    public String getJcRound() {
        return jcRound;
    }

    public String getLeagueColor() {
        return leagueColor;
    }

    public String getHasTips() {
        return hasTips;
    }

    public String getHasHot() {
        return hasHot;
    }

    public int getHotValue() {
        return hotValue;
    }

    public MatchOdsBean getOds() {
        return ods;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getHasLive() {
        return hasLive;
    }

    public String getAnimUrl() {
        return animUrl;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isWaiting() {
        return waiting;
    }

    public String getSearchOds() {
        return searchOds;
    }

    public boolean isAbnormal() {
        return abnormal;
    }

    public String getTcHostTeamName() {
        return tcHostTeamName;
    }

    public String getTcGuestTeamName() {
        return tcGuestTeamName;
    }
}
