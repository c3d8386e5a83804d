/*
 * Response whose payload is a coupon collection entity; the response is also Java-serializable.
 */
package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.CouponCollectionEntity
import java.io.Serializable

class CanReceiveCouponListResp : BaseResponse<CouponCollectionEntity>(), Serializable {
    /**
     * Fixed serialization version; altering it breaks reading older serialized copies.
     */
    companion object {
        const val serialVersionUID: Long = -48
    }
}
