/*
 * Carries a nullable source_type and coupon_id, both null by default, and can be Java-serialized.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

import java.io.Serializable

class CouponSubmitOrderReq(
    var source_type: Int? = null,
    var coupon_id: Int? = null,
) : BaseRequest(), Serializable {
    companion object {
        /**
         * Fixed version id checked during Java deserialization.
         */
        private const val serialVersionUID = -9L
    }
}
