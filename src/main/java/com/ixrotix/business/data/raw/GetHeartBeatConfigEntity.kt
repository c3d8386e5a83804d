/*
 * Holds a heartbeat configuration as nullable, serializable fields: one value per session kind,
 * plus tolerance, validity and rate settings. getHeartBeatTime maps a type key to the matching
 * value.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class GetHeartBeatConfigEntity(
    var union_live: Int? = null,
    var union_replay: Int? = null,
    var boutique_live: Int? = null,
    var boutique_replay: Int? = null,
    var public_live: Int? = null,
    var public_replay: Int? = null,
    var lecture_live: Int? = null,
    var lecture_replay: Int? = null,
    var giveaway_replay: Int? = null,
    var tolerance_scope: Int? = null,
    var valid_scope: Int? = null,
    var completion_rate: Double? = null,
    var watch_rate: Double? = null,
) : Serializable {
    /**
     * Each key is the exact name of one field. tolerance_scope, valid_scope and the two rates have
     * no key, so getHeartBeatTime never returns them.
     */
    companion object {
        private const val serialVersionUID = -16094L
        const val UNION_LIVE = "union_live"
        const val UNION_REPLAY = "union_replay"
        const val BOUTIQUE_LIVE = "boutique_live"
        const val BOUTIQUE_REPLAY = "boutique_replay"
        const val PUBLIC_LIVE = "public_live"
        const val PUBLIC_REPLAY = "public_replay"
        const val LECTURE_LIVE = "lecture_live"
        const val LECTURE_REPLAY = "lecture_replay"
        const val GIVEAWAY_REPLAY = "giveaway_replay"
    }

    /**
     * Returns the field whose name equals the key, so "public_replay" returns public_replay. An
     * unknown key and an unset field both give null, so a caller cannot tell the two cases apart.
     */
    fun getHeartBeatTime(type: String): Int? {
        return when (type) {
            UNION_LIVE -> union_live
            UNION_REPLAY -> union_replay
            BOUTIQUE_LIVE -> boutique_live
            BOUTIQUE_REPLAY -> boutique_replay
            PUBLIC_LIVE -> public_live
            PUBLIC_REPLAY -> public_replay
            LECTURE_LIVE -> lecture_live
            LECTURE_REPLAY -> lecture_replay
            GIVEAWAY_REPLAY -> giveaway_replay
            else -> null
        }

    }
}
