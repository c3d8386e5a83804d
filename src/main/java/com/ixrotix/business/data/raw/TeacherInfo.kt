/*
 * Holds a teacher record as mutable nullable fields defaulting to null, so any field may be
 * absent.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class TeacherInfo (
    var employee_id: Int? = null,
    var id: Int? = null,
    var subject_ip_id: Int? = null,
    var name: String? = null,
    var label: String? = null,
    var head_img: String? = null,
    var cover_img: String? = null,
    var art_img: String? = null,
    var wechat_id: String? = null,
    var introduce: String? = null,
    var describe: String? = null,
    var created_at: String? = null,
    var updated_at: String? = null
) : Serializable {
    companion object {
        /**
         * A fixed serialization version; changing it stops previously serialized instances from
         * deserializing.
         */
        const val serialVersionUID = -32294L
    }
}
