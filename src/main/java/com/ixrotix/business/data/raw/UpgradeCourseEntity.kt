/*
 * Holds one course entry's prices, card, teacher and coupon details in mutable fields that default
 * to null when absent. It can pass through Java serialization.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable
import java.math.BigDecimal

data class UpgradeCourseEntity(
    var course_id: Int? = null,
    var course_name: String? = null,
    var subject_id: Int? = null,
    var subject_name: String? = null,
    var sub_type: String? = null,
    var serv_duration: Int? = null,
    var type: Int? = null,
    var price: BigDecimal?=null,
    var payed_price: BigDecimal?=null,
    var card_type: Int? = null,
    var card_name: String? = null,
    var grade: String? = null,
    var price_diff: String? = null,
    var video_num: String? = null,
    var live_num: String? = null,
    var subject_ip_id: Int? = null,
    var subject_ip_name: String? = null,
    var teacher_name: String? = null,
    var teacher_avatar: String? = null,
    var operation_status: Int? = null,
    var coupon: List<CouponEntity>? = null,
    var quarter: Int? = null,
) : Serializable {
    companion object {
        /**
         * Fixes the stream version so Java does not derive one from the fields. Writing an
         * instance also needs its coupon list to be serializable.
         */
        const val serialVersionUID = -133667429399700L
    }
}
