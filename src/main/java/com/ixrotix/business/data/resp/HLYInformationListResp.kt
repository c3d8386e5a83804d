/*
 * Specializes BaseListResponse to HLYInformationEntity items and makes it Serializable.
 */
package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseListResponse
import com.ixrotix.business.data.raw.HLYInformationEntity

import java.io.Serializable

/**
 * 描述：资讯列表
 */
class HLYInformationListResp : BaseListResponse<HLYInformationEntity>(), Serializable {
    companion object {
        /**
         * Kept constant so earlier serialized copies still deserialize.
         */
        const val serialVersionUID: Long = -1222808
    }
}
