/*
 * BaseListData specialized to String elements and made Serializable with a fixed version id.
 */
package com.ixrotix.business.data.raw

import com.alvotec.core.base.BaseListData
import java.io.Serializable

class TimeMonthListEntity: BaseListData<String>(), Serializable {
    companion object {
        const val serialVersionUID = -9927L
    }
}
