/*
 * Holds the identifiers of the course being played, one String and the rest Ints, as a
 * Serializable value object.
 */
package com.selvabex.hly.video.plugin

import java.io.Serializable

data class PlayingCourseIdEntity(
    var unionCourseId: Int = 0,
    var excellentCourseId: Int = 0,
    var livePackageId: Int = 0,
    var liveId: Int = 0,
    var chapterId: Int = 0,
    var subChapterId: Int = 0,
    var videoId: Int = 0,
    var vid: String = "",
    var playbackId: Int = 0,
    var courseType: Int = 0
) : Serializable {
    companion object {
        /**
         * Fixed serialization version; changing it stops earlier serialized instances from
         * deserializing.
         */
        const val serialVersionUID: Long = -2290330
    }
}
