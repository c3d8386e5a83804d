/*
 * Carries one user course record as nullable, mutable fields that can travel through Java
 * serialization.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable
import java.math.BigDecimal

/**
 * With every property defaulting to null, a record can be created empty and filled in later.
 */
data class UserCourseEntity(
    var video_section: Int? = null,//视频课程节数
    var subject_name: String? = null,
    var card_type: Int? = null,
    var course_type: Int? = null,
    var cover: String? = null,
    var quarter: Int? = null,
    var sub_type: String? = null,
    var price: BigDecimal? = null,
    var subject_ip_name: String? = null,
    var name: String? = null,
    var card_name: String? = null,
    var id: Int? = null,
    var subject_id: Int? = null,
    var grade: String? = null,
    var live_section: Int? = null,// 直播课程节数
    var subject_ip_id: Int? = null,
    var teacher_id: Int? = null,//老师id
    var teacher_name: String? = null,//老师名字
    var head_img: String? = null,//老师头像
) : Serializable{
    companion object{
        const val OPEN_CLASS = 3
        /**
         * As a companion const it compiles to a static field, which Java serialization reads as
         * this class's version stamp.
         */
        const val serialVersionUID: Long = -12940
    }

}
