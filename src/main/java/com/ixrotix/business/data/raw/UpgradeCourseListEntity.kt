/*
 * Serializable list container over UpgradeCourseEntity, with its contents handled by BaseListData.
 */
package com.ixrotix.business.data.raw

import com.alvotec.core.base.BaseListData

import java.io.Serializable

class UpgradeCourseListEntity : BaseListData<UpgradeCourseEntity>(), Serializable {
    companion object {
        const val serialVersionUID = -14839L
    }
}
