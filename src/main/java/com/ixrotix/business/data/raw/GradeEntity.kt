/*
 * Describes a grade and maps its grade_mark_id to a localized school-level name.
 */
package com.ixrotix.business.data.raw

import app.drawable2.StringResources
import app.ui.util.getString2
import java.io.Serializable

data class GradeEntity(
    var id: Int? = null,
    var grade_mark_id: Int? = null,
    var name: String? = null,
) : Serializable{
    /**
     * For example, a grade_mark_id of 2 yields the middle school string, while null or any other
     * value yields an empty string.
     */
    fun getLevelName(): String = when (grade_mark_id) {
        PRIMARY -> getString2(StringResources.primary_school)
        MIDDLE -> getString2(StringResources.middle_school)
        HIGH -> getString2(StringResources.high_school)
        else -> ""
    }

    companion object {
        private const val serialVersionUID = -392622L
        const val PRIMARY =1
        const val MIDDLE = 2
        const val HIGH = 3
    }

}
