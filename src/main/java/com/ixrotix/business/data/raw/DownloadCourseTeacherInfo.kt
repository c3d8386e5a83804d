/*
 * Mutable teacher record tied to a course IP id, with name, label, introduction, head and cover
 * images and a WeChat id; every field is nullable.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class DownloadCourseTeacherInfo(
    var id: Int? = null,
    var course_ip_id: Int? = null,
    var name: String? = null,
    var label: String? = null,
    var introduce: String? = null,
    var head_img: String? = null,
    var cover_img: String? = null,
    var wechat_id: String? = null,
) : Serializable {
    companion object {
        const val serialVersionUID = -61673382693L
    }
}
