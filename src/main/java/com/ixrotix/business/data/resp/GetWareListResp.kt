/*
 * Specializes BaseListResponse to WareEntity items, the same item type as GetWareByLiveResp.
 */
package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseListResponse
import com.ixrotix.business.data.raw.WareEntity

import java.io.Serializable

/**
 * 描述：获取课程课件资料
 */
class GetWareListResp : BaseListResponse<WareEntity>(), Serializable {
    companion object {
        /**
         * Fixes the serialization version for this class.
         */
        const val serialVersionUID: Long = -12
    }
}
