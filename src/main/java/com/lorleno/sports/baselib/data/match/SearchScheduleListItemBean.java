package com.lorleno.sports.baselib.data.match;

import com.lorleno.sports.baselib.data.live.data.anchor.entity.MatchInfo;
import com.lorleno.sports.baselib.utils.NumberUtils;

/** A searched or recommended match shown as a schedule row, built from the match's info. */
public class SearchScheduleListItemBean extends MatchScheduleListItemBean {

    public SearchScheduleListItemBean(MatchInfo info) {
        matchId = NumberUtils.toInt(info.getMatchId());
        sportType = NumberUtils.toInt(info.getSportType());
        status = NumberUtils.toInt(info.getStatus());
        statusCode = NumberUtils.toInt(info.getStatusCode());
        matchTime = NumberUtils.toLong(info.getMatchTime());
        leagueName = info.getLeagueName();
        hostTeamName = info.getHostTeamName();
        hostTeamFullName = info.getHostTeamName();
        hostTeamLogo = info.getHostTeamLogo();
        hostTeamScore = NumberUtils.toInt(info.getHostTeamScore());
        guestTeamName = info.getGuestTeamName();
        guestTeamFullName = info.getGuestTeamName();
        guestTeamLogo = info.getGuestTeamLogo();
        guestTeamScore = NumberUtils.toInt(info.getGuestTeamScore());
        focus = info.isUserIsAppointment() ? 1 : 0;
    }
}
