/*
 * League tabs for the match screen, grouped into basketball and football lists.
 */
package com.lorleno.sports.common.api.bean

data class MatchTabBean(
    val basketball: List<ScoreLeagueTabBean>,
    val football: List<ScoreLeagueTabBean>
)
