package com.ixrotix.business.data.raw

import java.io.Serializable

/**
 * @property time  提交时间
 * @property type  问题类型
 * @property content  描述
 * @property phone  接收回执手机号
 * @property images  图片地址
 */
data class FeedbackRecordEntity(
    var time: String? = null,
    var type: String? = null,
    var content: String? = null,
    var phone: String? = null,
    var images: List<String>? = null
) : Serializable {

    companion object {
        /**
         * Keep fixed for stored copies; images must hold a serializable List at runtime or writing
         * throws.
         */
        const val serialVersionUID: Long = -0x31f2c1
    }
}
