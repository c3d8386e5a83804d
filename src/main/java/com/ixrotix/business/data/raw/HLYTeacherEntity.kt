/*
 * Holds a teacher's name, avatar image, id and employee id as nullable properties that default to
 * null, and is Java serializable.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

/**
 * 老师信息
 */
data class HLYTeacherEntity(
        //名称
        var name: String? = null,
        //头像
        var head_img: String? = null,
        //id
        var id: Int? = null,
        //员工id
        var employee_id: Int? = null
): Serializable {
        /**
        * 序列化id
        */
        companion object {
                const val serialVersionUID: Long = -27133
        }
}
