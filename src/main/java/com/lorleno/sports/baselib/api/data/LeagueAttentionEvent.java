package com.lorleno.sports.baselib.api.data;

/** Posted under "KEY_MATCH_LIB_LEAGUE_ATTENTION" when a league is followed or unfollowed elsewhere. */
public class LeagueAttentionEvent {
}
