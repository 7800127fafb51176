/*
 * A category entry from the API with a display name, sport type code and status.
 */
package com.lorleno.sports.common.api.bean

data class Category(
    val name: String,
    val sportType: Int,
    val status: Int,
)
