/*
 * Holds a subject's name and id, both nullable and defaulting to null, and is Java serializable.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

/**
 * 主题信息
 */
data class HLYSubjectEntity(
        //主题名称
        var name: String? = null,
        //id
        var id: Int? = null
): Serializable {
        /**
        * 序列化id
        */
        companion object {
                const val serialVersionUID: Long = -207133
        }
}
