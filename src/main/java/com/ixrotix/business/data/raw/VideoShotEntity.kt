/*
 * Holds one nullable screenshot URL, Serializable so it can be passed as a whole.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class VideoShotEntity(
    var screenshot_url: String? = null
) : Serializable {

    companion object {
        private const val serialVersionUID = -126L
    }
}
