/*
 * Serializable list container for course-with-teacher entries, with the list handling inherited
 * from BaseListData.
 */
package com.ixrotix.business.data.raw

import com.alvotec.core.base.BaseListData
import java.io.Serializable

class CourseWithTeacherListEntity : BaseListData<CourseWithTeacherEntity>(), Serializable {
    companion object {
        const val serialVersionUID: Long = -8430
    }
}
