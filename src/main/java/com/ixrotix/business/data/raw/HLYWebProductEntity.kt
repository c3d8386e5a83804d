/*
 * Holds one product record whose fields are all nullable with null defaults, so any subset of them
 * may be set.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

/**
 * 作品数据
 */
data class HLYWebProductEntity(
    var author_type: Int? = null,
    var author_name: String? = null,
    var id: Int? = null,
    var title: String? = null,
    var content: String? = null,
    var cover_img_url: String? = null,
    var subject_ip_alias: String? = null,
    var show_time: String? = null,
    var hits /*浏览*/:Int ? = null
) : Serializable {
    companion object {
        /**
         * Java serialization checks this id on reading, so changing it rejects data written
         * earlier.
         */
        const val serialVersionUID: Long = -0x07L
    }
}
