/*
 * Holds nullable feedback text, image URLs, phone and type; it is Serializable but does not extend
 * BaseRequest.
 */
package com.ixrotix.business.data.req

import java.io.Serializable

class FeedbackReq(

    /**
     * 问题
     */
    var ask: String? = null,

    /**
     * 图片地址
     */
    var images_url: List<String>? = null,

    /**
     * 手机号码
     */
    var phone: String? = null,

    /**
     * 类型
     */
    var type: Int? = null

) : Serializable {
    companion object {
        const val serialVersionUID = -1438L
    }
}
