package com.lorleno.sports.baselib.api.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A match with its two teams, as the match analysis shows it: the match being analysed (handed to
 * FBProAnaFragment) or a past one in a history table, with its scores, corners and handicap
 * results.
 */
public class MatchTeamInfo implements Serializable {
    private String matchTime;
    private String leagueId;
    private String seasonId;
    private String leagueName;
    private String timeInterval;
    private String hostTeamId;
    private String hostTeamName;
    private String hostTeamNameLen4;
    private String hostTeamScore;
    private String hostTeamHalfScore;
    private String hostTeamNormalScore;
    private String hostCornerStr;
    private String guestTeamId;
    private String guestTeamName;
    private String guestTeamNameLen4;
    private String guestTeamScore;
    private String guestTeamHalfScore;
    private String guestTeamNormalScore;
    private String guestCornerStr;
    private String corners;
    private String dxResult;
    private String asiaResult;
    private boolean overTime;
    private RateDetail rateDetail;

    public String getMatchTime() {
        return matchTime;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getTimeInterval() {
        return timeInterval;
    }

    public String getHostTeamId() {
        return hostTeamId;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getHostTeamNameLen4() {
        return hostTeamNameLen4;
    }

    public String getHostTeamScore() {
        return hostTeamScore;
    }

    public String getHostTeamHalfScore() {
        return hostTeamHalfScore;
    }

    public String getHostTeamNormalScore() {
        return hostTeamNormalScore;
    }

    public String getHostCornerStr() {
        return hostCornerStr;
    }

    public String getGuestTeamId() {
        return guestTeamId;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getGuestTeamNameLen4() {
        return guestTeamNameLen4;
    }

    public String getGuestTeamScore() {
        return guestTeamScore;
    }

    public String getGuestTeamHalfScore() {
        return guestTeamHalfScore;
    }

    public String getGuestTeamNormalScore() {
        return guestTeamNormalScore;
    }

    public String getGuestCornerStr() {
        return guestCornerStr;
    }

    public String getCorners() {
        return corners;
    }

    public String getDxResult() {
        return dxResult;
    }

    public String getAsiaResult() {
        return asiaResult;
    }

    public boolean isOverTime() {
        return overTime;
    }

    public RateDetail getRateDetail() {
        return rateDetail;
    }

    /** The handicap results of a match, by odds type: "1" Asian handicap, "3" over/under. */
    public static class RateDetail implements Serializable {
        @SerializedName("1")
        private WfBean _$1;
        @SerializedName("3")
        private WfBean _$3;

        public WfBean get_$1() {
            return _$1;
        }

        public WfBean get_$3() {
            return _$3;
        }
    }

    /** The opening line of one odds type. */
    public static class WfBean implements Serializable {
        private String ovalue0Num;
        private String ovalue0Slash;

        public String getOvalue0Num() {
            return ovalue0Num;
        }

        public String getOvalue0Slash() {
            return ovalue0Slash;
        }
    }
}
