/*
 * Specializes BaseResponse to a UserLastWatchEntity payload and makes it Serializable.
 */
package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.UserLastWatchEntity

import java.io.Serializable

/**
 * 描述：获取用户上一次观看记录
 */
class GetUserLastWatchResp : BaseResponse<UserLastWatchEntity>(), Serializable {
    companion object {
        /**
         * Changing this value makes earlier serialized instances fail to deserialize.
         */
        const val serialVersionUID: Long = -109
    }
}
