/*
 * Holds one course's details as a serializable data class, with every property nullable and
 * defaulting to null so an instance can be built from partial data. Coded properties such as
 * card_type, course_type and quarter keep the integer values listed in their comments, and
 * equality compares all properties.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable
import java.math.BigDecimal

data class CouponUsefulCourseEntity(
    /**
     * 支持几个视频
     */
    var video_section:Int? =null,

    /**
     * 课程科目名称
     */
    var subject_name:String? =null,

    /**
     * 课程类型(1正价课 2 优惠卡  3 代金券 4体验课)
     */
    var card_type:Int? =null,

    /**
     * 课程价格
     */
    var price:BigDecimal? =null,

    /**
     * 课程IP名称
     */
    var subject_ip_name:String? =null,

    /**课程名称
     *
     */
    var name:String? =null,

    /**
     * 课程对应的卡名
     */
    var card_name:String? =null,

    /**课程ID
     *
     */
    var id:Int? =null,

    /**科目ID
     *
     */
    var subject_id:Int? =null,

    /**
     * 课程年级
     */
    var grade:String? =null,

    /**
     * 支持几个直播
     */
    var live_section:Int? =null,

    /**IPID
     *
     */
    var subject_ip_id:Int? =null,

    /**
     * 课程类型(1VIP 3公开课)
     */
    var course_type:Int? =null,

    /**
     * Vip类型(1普通VIP 2 名师VIP)
     */
    var sub_type:String? =null,

    /**季度(1春季 2暑季 3寒季)
     *
     */
    var quarter:Int? =null,

    /**老师ID
     *
     */
    var teacher_id:Int? =null,

    /**老师名称
     *
     */
    var teacher_name:String? =null,

    /**
     * 老师头像
     */
    var head_img:String? =null,

    /**
     * 卡封面
     */
    var cover:String? =null,


    ) : Serializable {
    companion object {
        /**
         * Matches the course_type value 3 (公开课), so code can compare against this name rather than
         * the bare number.
         */
        const val OPEN_CLASS = 3
        /**
         * Serialized instances only deserialize while this value stays unchanged.
         */
        const val serialVersionUID = -20155941L
    }
}
