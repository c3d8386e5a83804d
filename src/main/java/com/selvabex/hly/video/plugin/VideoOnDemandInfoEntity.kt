/*
 * Carries per-video on-demand playback settings, including the vid, the StsInfo, the initial seek
 * position and the list position, as a Serializable object.
 */
package com.selvabex.hly.video.plugin

import com.aliyun.player.source.StsInfo
import java.io.Serializable

data class VideoOnDemandInfoEntity(
    var isAudition: Boolean = false,
    var vid: String = "",
    var hasCache: Boolean = false,
    var firstSeekPosition: Long = 0,
    var videoName: String = "",
    var type: Int = 0,
    var sts: StsInfo? = null,
    var position: Int = 0,

) : Serializable {
    companion object {
        /**
         * An explicit serialVersionUID replaces the one Java would otherwise compute from the
         * class shape.
         */
        private const val serialVersionUID: Long = -13
    }

}
