package com.lorleno.sports.qmty.data;

import com.lorleno.sports.common.im.entity.ScoreBean;

import java.io.Serializable;

/**
 * A pushed state of one match (bus "KEY_DISPATCH_MATCH_PUSH_EVENT"): status, minutes played,
 * scores and corner kicks, stamped with the time it was made so that older pushes are dropped.
 */
public class DispatchMatchBean implements Serializable {
    public int matchId;
    public long updateTimestamp;
    public long timePlayed;
    public int matchStatus;
    public int matchStatusCode;
    public int hostTeamScore;
    public int guestTeamScore;
    public Integer hostHalfScore;
    public Integer guestHalfScore;
    public ScoreBean cornerKicks;

    public int getMatchId() {
        return matchId;
    }

    public long getTimePlayed() {
        return timePlayed;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public int getMatchStatusCode() {
        return matchStatusCode;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public Integer getHostHalfScore() {
        return hostHalfScore;
    }

    public Integer getGuestHalfScore() {
        return guestHalfScore;
    }

    public ScoreBean getCornerKicks() {
        return cornerKicks;
    }
}
