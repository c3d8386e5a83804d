/*
 * A nullable, mutable Serializable record of one video's duration, ids, name and URL, with a fixed
 * serialVersionUID.
 */
package com.ixrotix.business.widget.living

import java.io.Serializable

data class VideoInfo(
    var duration: Int? = null,
    var id: Int? = null,
    var name: String? = null,
    var url: String? = null,
    var video_id: String? = null,
) : Serializable {
    companion object {
        const val serialVersionUID: Long = -76775011670631
    }
}
