/*
 * Binds BaseListData to TeacherGradeEntity items and adds Java serializability with its own
 * serialVersionUID.
 */
package com.ixrotix.business.data.raw

import com.alvotec.core.base.BaseListData
import java.io.Serializable

class TeacherGradeListEntity : BaseListData<TeacherGradeEntity>(),Serializable{
    companion object {
        const val serialVersionUID = -8648L
    }
}
