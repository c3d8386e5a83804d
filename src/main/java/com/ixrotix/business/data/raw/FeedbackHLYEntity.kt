/*
 * Only check is mutable here and starts false, while type and id stay fixed after construction.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class FeedbackHLYEntity(
    val type: String,
    val id: Int,
    //是否选中
    var check: Boolean = false,
) : Serializable {

    companion object {
        const val serialVersionUID: Long = -0x35
    }
}
