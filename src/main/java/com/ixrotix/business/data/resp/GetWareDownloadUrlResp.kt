/*
 * Specializes BaseResponse to a WareDownloadUrlEntity payload and makes it Serializable.
 */
package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.WareDownloadUrlEntity

import java.io.Serializable

class GetWareDownloadUrlResp : BaseResponse<WareDownloadUrlEntity>(), Serializable {
    companion object {
        /**
         * Fixes the serialization version for this class.
         */
        const val serialVersionUID: Long = -6
    }
}
