/*
 * Specializes BaseListData to hold GradeEntity elements and makes the result Serializable.
 */
package com.ixrotix.business.data.raw

import com.alvotec.core.base.BaseListData
import java.io.Serializable

class GradeListEntity :
    BaseListData<GradeEntity>(),
        Serializable{
    companion object {
        private const val serialVersionUID = -91L
    }
}
