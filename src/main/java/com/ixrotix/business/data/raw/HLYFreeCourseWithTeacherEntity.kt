/*
 * Holds one free course record with its popularity count, exam and nested teacher; every field is
 * nullable and defaults to null, so any subset may be filled.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class HLYFreeCourseWithTeacherEntity(

    var course_id: Int? = null,//	课程ID
    var name: String? = null,//	课程名称
    var content: String? = null,//	课程简介
    var cover: String? = null,
    var hits: Int? = null,//	热度
    var subject_ip_id: Int? = null,//	考试ID
    var subject_ip_name: String? = null,//	考试名称
    var teacher_info: HLYTeacherEntity? = null,//	讲师信息
    ) : Serializable {


    companion object {
        const val serialVersionUID: Long = -271233L
    }
}
