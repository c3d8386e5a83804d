/*
 * Serializable data class describing a course within a refund, with nullable ids, names, counts,
 * BigDecimal prices, refund status, its stages and nested refund info.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable
import java.math.BigDecimal

data class RefundCourseEntity(
    var course_id: Int? = null,
    var course_name: String? = null,
    var subject_id: Int? = null,
    var subject_name: String? = null,
    var sub_type: String? = null,
    var type: Int? = null,
    //卡片类型
    var card_type: Int? = null,
    var card_name: String? = null,
    var grade: MutableList<String>? = null,
    var video_num: Int? = null,
    var live_num: Int? = null,
    var subject_ip_id: Int? = null,
    var subject_ip_name: String? = null,
    var price: BigDecimal? = null,
    var payed_price: BigDecimal? = null,
    var origin_price: BigDecimal? = null,
    var discount_price: BigDecimal? = null,
    var refund_status: Int? = null,
    var stages: MutableList<OrderStageEntity>? = null,
    var refund_info: RefundSubInfoEntity? = null,
    var quarter : Int?= null
) : Serializable {
    /**
     * Fixed version id for Java serialization; nested stage and refund info objects must be
     * serializable too, or writing an instance fails.
     */
    companion object {
        const val serialVersionUID = -65L
    }
}
