/*
 * Holds one selectable video definition: a code, display text, a second text used only by the OD
 * and LD checks, a track flag and a live stream URL, all Serializable so it can travel as one
 * object.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class VideoDefinitionEntity(
    var definition: String? = null,
    // sd 标清 fd 超清 hd 高清
    var definitionText: String? = null,
    // 阿里专用
    var aliDefinitionText: String? = null,
    var hasTrack: Boolean = false,
    var livingStreamUrl: String? = null
) : Serializable {

    /**
     * Both of these flags test aliDefinitionText, not definition, by exact case-sensitive match,
     * so null or lowercase text gives false.
     */
    val isOriginalDef: Boolean
        get() = aliDefinitionText == OD
    val isLD: Boolean
        get() = aliDefinitionText == LD
    val isLivingStreamFd: Boolean
        get() = definition == LIVING_STREAM_FD

    companion object {
        const val LIVING_STREAM_OD = "original"
        const val LIVING_STREAM_FD = "lld"
        const val LIVING_STREAM_HD = "lud"
        const val LIVING_STREAM_SD = "lhd"
        const val LIVING_STREAM_LD = "lsd"

        const val _4K = "4K"
        const val _2K = "2K"
        const val OD = "OD"
        const val HD = "HD"
        const val SD = "SD"
        const val LD = "LD"
        const val FD = "FD"
        val INDEX_LIST = mutableListOf(OD, _4K, _2K, HD, SD, LD, FD)


        private const val serialVersionUID = -108317833144796L
    }
}
