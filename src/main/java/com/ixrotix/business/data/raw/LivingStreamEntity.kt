/*
 * Serializable holder for one stream's clarity, RTMP, M3U8 and FLV play URL strings and a
 * default_clarity integer; every field is nullable.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

/**
 * @Description :直播实体类
 */
data class LivingStreamEntity(
    var clarity: String? = null,
    var rtmp_play_url: String? = null,
    var m3u8_play_url: String? = null,
    var flv_play_url: String? = null,
    var default_clarity: Int? = null
) : Serializable {


    companion object {
        const val serialVersionUID: Long = 4323671L
    }
}
