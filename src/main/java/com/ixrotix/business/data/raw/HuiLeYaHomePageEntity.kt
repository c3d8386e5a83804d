/*
 * Groups the home page's five lists, each of which may be null on its own; writing an instance
 * also needs every element type to be serializable.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

/**
 * 首页全部数据
 */
data class HuiLeYaHomePageEntity(
    var free_list: List<HLYFreeCourseWithTeacherEntity>? = null,
    var public_list:  List< HLYOpenCourseWithTeacherEntity>?= null,
    var ex_course_list: List< HLYExcellentCourseWithTeacherEntity>? =null,
    var works_list: List< HLYProductionsEntity>? = null,
    var information_list:List< HLYLatestNewsEntity>? = null
) : Serializable {
    companion object {
        const val serialVersionUID: Long = -0x423eb
    }
}
