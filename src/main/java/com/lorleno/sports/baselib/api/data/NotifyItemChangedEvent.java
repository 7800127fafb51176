package com.lorleno.sports.baselib.api.data;

import com.lorleno.sports.baselib.data.match.MatchScheduleListItemBean;

/**
 * A pushed change of one match in the score lists (bus key "key_notifyItemChanged"): the sport,
 * the match as it now stands, and whether its status (not just its score) changed.
 */
public class NotifyItemChangedEvent {
    private final int sportType;
    private final MatchScheduleListItemBean matchListItemBean;
    private final boolean status;

    public NotifyItemChangedEvent(int sportType, MatchScheduleListItemBean matchListItemBean, boolean status) {
        this.sportType = sportType;
        this.matchListItemBean = matchListItemBean;
        this.status = status;
    }

    public int getSportType() {
        return sportType;
    }

    public int getMatchId() {
        return matchListItemBean == null ? 0 : matchListItemBean.matchId;
    }

    public MatchScheduleListItemBean getMatchListItemBean() {
        return matchListItemBean;
    }

    public boolean isStatus() {
        return status;
    }
}
