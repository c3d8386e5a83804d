/*
 * BaseListData specialized to MineCourseTimetableEntity elements, adding only Serializable and a
 * fixed version id.
 */
package com.ixrotix.business.data.raw

import com.alvotec.core.base.BaseListData
import java.io.Serializable

class TimeTableListEntity : BaseListData<MineCourseTimetableEntity>(), Serializable {
    companion object {
        const val serialVersionUID = -66L
    }
}
