/*
 * One league tab holding its categories, a cnAlias label and a nullable tournament id.
 */
package com.lorleno.sports.common.api.bean

data class ScoreLeagueTabBean(
    val category: List<Category>,
    val cnAlias: String,
    val tournamentId: String?
)
