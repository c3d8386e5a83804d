/*
 * Serializable upload setting that callers read through isUpload().
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class LogConfigEntity(
    var is_upload: Int? = null

) : Serializable {
    companion object {
        const val serialVersionUID: Long = -3461064L
    }

    /**
     * True only when is_upload is exactly 1; null or any other value gives false.
     */
    fun isUpload(): Boolean {
        return is_upload != null && is_upload == 1
    }
}
