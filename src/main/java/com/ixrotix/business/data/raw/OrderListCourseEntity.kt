/*
 * Holds one course entry of an order list, covering course, subject, teacher, pricing, refund and
 * gift details. Every field is nullable and defaults to null, so any value that was never supplied
 * simply stays null.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable
import java.math.BigDecimal

/**
 * Money fields use BigDecimal, which keeps decimal amounts exact where a floating-point type could
 * round them.
 */
data class OrderListCourseEntity(

    var course_id: Int? = null,
    var course_no: String? = null,
    var course_name: String? = null,
    var subject_id: Int? = null,
    var subject_name: String? = null,
    var card_type: Int? = null,
    var type: Int? = null,
    var card_name: String? = null,
    var grade: String? = null,
    var video_num: Int? = null,
    var live_num: Int? = null,
    var subject_ip_id: Int? = null,
    var subject_ip_name: String? = null,
    var price: BigDecimal? = null,
    var origin_price: BigDecimal? = null,
    var discount_price: BigDecimal? = null,
    var refund_status: Int? = null,
    var teacher_id: Int? = null,
    var teacher_name: String? = null,
    var teacher_avatar: String? = null,
    var upgrade_status: Int? = null,//是否升级
    var gift_course_name: String? = null,// 赠送课程名字
    var gift_course_number: Int? = null    // 赠送课程节数

) : Serializable {
    companion object {
        /**
         * Java serialization compares this identifier on read, so changing it makes previously
         * serialized instances fail to load.
         */
        const val serialVersionUID = -3452548L
    }
}
