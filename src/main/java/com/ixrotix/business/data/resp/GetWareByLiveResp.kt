/*
 * Specializes BaseListResponse to WareEntity items and makes it Serializable.
 */
package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseListResponse
import com.ixrotix.business.data.raw.WareEntity

import java.io.Serializable

/**
 * 描述：获取课程直播资料
 */
class GetWareByLiveResp : BaseListResponse<WareEntity>(), Serializable {
    companion object {
        /**
         * Fixes the serialization version for this class.
         */
        const val serialVersionUID: Long = -11437
    }
}
