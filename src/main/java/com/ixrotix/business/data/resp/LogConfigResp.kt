/*
 * Specializes BaseResponse to a LogConfigEntity payload and makes it Serializable.
 */
package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.LogConfigEntity

import java.io.Serializable

/**
 * 描述：日志配置
 */
class LogConfigResp : BaseResponse<LogConfigEntity>(), Serializable {
    companion object {
        /**
         * Fixes the serialization version for this class.
         */
        const val serialVersionUID: Long = -10489
    }
}
