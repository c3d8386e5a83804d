/*
 * Carries one video's record as eleven nullable fields, each defaulting to null so an absent value
 * stays null; as a data class, its equality and copy cover every field.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class VideoInfoEntity(
    var video_package_id: Long? = null,
    var video_catalog_id: Long? = null,
    var name: String? = null,
    var cover_url: String? = null,
    var video_url: String? = null,
    var video_id: String? = null,
    var status: Int? = null,
    var duration: Long? = null,
    var sort: Int? = null,
    var size: Long? = null,
    var id: Long? = null
) : Serializable {

    companion object {
        private const val serialVersionUID = 432366571L
    }
}
