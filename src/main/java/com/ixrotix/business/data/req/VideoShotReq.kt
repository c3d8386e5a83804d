/*
 * Request parameters for generating a video screenshot: a nullable video id and a nullable
 * duration, Java-serializable.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest
import java.io.Serializable

/**
 * 生成视频截图的参数
 */
class VideoShotReq(
    var duration: Long? = null,
    var video_id: String? = null,
) : BaseRequest(), Serializable {
    /**
     * Pins this class's Java serialization version.
     */
    companion object {
        const val serialVersionUID: Long = -183218
    }
}
