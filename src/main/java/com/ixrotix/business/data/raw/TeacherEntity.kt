/*
 * Holds one teacher record as nullable fields that all default to null, including a nested
 * CourseIp, so it can be built with no arguments and filled in piece by piece. It is
 * Java-serializable.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class TeacherEntity(
    var id:Int?=null,
    var course_ip_id:Int?=null,
    var name:String?=null,
    var subject_name:String?=null,
    var subject_ip_name:String?=null,
    var label:String?=null,
    var introduce:String?=null,
    var head_img:String?=null,
    var cover_img:String?=null,
    var wechat_id:String?=null,
    var sort:Int?=null,
    var describe:String?=null,
    var course_ip:CourseIp?=null,
    var wechat_qrcode_img:String?=null,
    var employee_id:Int?=null,
    var subject_ip_id:Int?=null,
    var art_img:String?=null,
    var created_at:String?=null,
    var updated_at:String?=null,
    var subject_icon:String?=null,
):Serializable{
    companion object {
        /**
         * As a const in the companion, this compiles to a static field on TeacherEntity, which is
         * where Java serialization looks for serialVersionUID.
         */
        const val serialVersionUID = -8854L
    }
}
