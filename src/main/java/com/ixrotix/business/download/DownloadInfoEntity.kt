/*
 * Record of one download's state: ids, progress, completion flag, an optional player error (the
 * only mutable field), size and temporary path.
 */
package com.ixrotix.business.download

import com.aliyun.player.bean.ErrorInfo
import java.io.Serializable

data class DownloadInfoEntity(
    val downloadId: Long,
    val vid: String,
    val progress: Int,
    val complete: Boolean? = false,
    var error: ErrorInfo? = null,
    val size: Long? = 0,
    val tempPath: String = "",
) : Serializable {
    companion object {
        const val serialVersionUID: Long = -302L
    }

}
