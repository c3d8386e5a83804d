/*
 * Holds one note summary; every property defaults to null except teacherHeader, which each
 * constructor call must pass, possibly as null.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

/**
 * Description:我的笔记
 */
data class MyNotesEntity(
    var course: String? = null,
    var subjcet: String? = null,
    var description: String? = null,
    var teacherName: String? = null,
    var teacherHeader: String?,
    var notes: Int? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = -81L
    }
}
