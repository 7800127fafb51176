package com.lorleno.sports.baselib.entity

import java.io.Serializable

/**
 * A group of the match library: a region's tournaments of one sport (list), or, for e-sports, one
 * tournament that is followed as a whole (isESport, followed when isFollow is 1).
 */
class MatchLibGroup : Serializable {
    @JvmField var id: Long = 0
    @JvmField var sportId: Int = 0
    @JvmField var type: Int = 0
    @JvmField var cnAlias: String? = null
    @JvmField var cnName: String? = null
    @JvmField var logoUrl: String? = null
    @JvmField var isESport: Boolean = false
    @JvmField var isFollow: Int = 0
    @JvmField var list: List<MatchLib>? = null

    fun isFollow(): Boolean = isFollow == 1
}
