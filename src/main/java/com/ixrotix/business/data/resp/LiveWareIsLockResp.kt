/*
 * Specializes BaseResponse to a LiveWareIsLockEntity payload and makes it Serializable.
 */
package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.LiveWareIsLockEntity

import java.io.Serializable

/**
 * 描述：获取直播资料是否锁定
 */
class LiveWareIsLockResp : BaseResponse<LiveWareIsLockEntity>(), Serializable {
    companion object {
        /**
         * Kept constant so earlier serialized copies still deserialize.
         */
        const val serialVersionUID: Long = -1509669075
    }
}
