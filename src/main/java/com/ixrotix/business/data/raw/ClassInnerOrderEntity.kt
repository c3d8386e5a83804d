/*
 * Serializable holder for one course line of an order, with every field nullable and defaulting to
 * null. Two helpers turn raw fields into display text: a Chinese label for the numeric course type
 * code, and the first character of the subject name. Neither helper changes any state.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable
import java.math.BigDecimal

/**
 * Every constructor parameter has a default, so the class can be built with no arguments and then
 * filled through its mutable properties.
 */
data class ClassInnerOrderEntity(var course_id: Int? = null,
                                 var course_name: String? = null,
                                 var subject_id: Int? = null,
                                 var course_no: String? = null,
                                 var subject_name: String? = null,
                                 var card_type: Int? = null, // 类型 1 季卡 2 半年卡 3 年卡
                                 var type: Int? = null, //课程类型 1 联报课 2 精品课 3 公开课 4 讲座  5 赠品课
                                 var card_name: String? = null, // 课程名称
                                 var grade: String? = null,
                                 var video_num: String? = null,
                                 var live_num: String? = null,
                                 var subject_ip_id: Int? = null,
                                 var subject_ip_name: String? = null,
                                 var price: BigDecimal? = null,
                                 var origin_price: BigDecimal? = null,
                                 var discount_price: BigDecimal? = null,
                                 var refund_status: Int? = null,
                                 var teacher_id: Int? = null,
                                 var teacher_name: String? = null,
                                 var teacher_avatar: String? = null,
                                 var upgrade_status: Int? = null,
                                 var gift_course_name: String? = null, //  赠品课 课程名称
                                 var gift_course_number: Int? = null, //  赠品课 课程数量
                                 var quarter: Int? = null,
                                 var sub_type: String? = null,
                                 var balance_price: BigDecimal? = null,
                                 var is_preferential: Int? = null, //  是否优惠
                                 var subject_ip_alias: String? = null, //   简称
                                 var cover: String? = null):Serializable {
    companion object  {
        /**
         * As a const in the companion, this becomes a static field on the class, which pins the
         * serialization version instead of letting the JVM compute one from the class shape.
         */
        const val serialVersionUID = -15L

        /**
         * These match the card_type codes 1, 2 and 3 noted on that field.
         */
        const val SEASON_CARD = 1
        const val HALF_YEAR_CARD = 2
        const val YEAR_CARD = 3
    }

    fun getCourseType(): String {
        // A null type or any code outside 1 to 5 falls to the else branch and yields an empty
        // string; for example, type 5 gives the gift course label.
        return when (type) {
            1 -> "联报课"
            2 -> "精品课"
            3 -> "公开课"
            4 -> "讲座"
            5 -> "赠品课"
            else -> ""
        }
    }


    fun getSubjectText(): String {
        // A null or empty subject_name yields an empty string, so this never throws.
        return (subject_name?.run {
            (if (isNotEmpty()){
                // This takes one UTF-16 code unit, so a name "Math" gives "M".
                substring(0,1)
            }else{
                ""
            })
        }?:"")
    }

}
