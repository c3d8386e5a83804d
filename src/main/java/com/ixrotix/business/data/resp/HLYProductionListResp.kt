/*
 * Specializes BaseListResponse to HLYProductionEntity items and makes it Serializable.
 */
package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseListResponse
import com.ixrotix.business.data.raw.HLYProductionEntity

import java.io.Serializable

/**
 * 描述：作品列表
 */
class HLYProductionListResp : BaseListResponse<HLYProductionEntity>(), Serializable {
    companion object {
        /**
         * Kept constant so earlier serialized copies still deserialize.
         */
        const val serialVersionUID: Long = -18426
    }
}
