/*
 * Carries one coupon's fields as a Serializable data class; every field is a nullable var
 * defaulting to null, so instances can be built from any subset of them. Its one check reads
 * discount_type.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable
import java.math.BigDecimal

data class CouponEntity(
        var id: Int? = null,
        var name: String? = null,
        var type: Int? = null,
        var reason: String? = null,
        var can_use: Int? = null,
        var is_best: Int? = null,
        var code: String? = null,
        var discount_type: Int? = null,
        var discount: Int? = null,
        var amount: BigDecimal? = null,
        var greater_than_amount: BigDecimal? = null,
        var discount_amount: BigDecimal? = null,
        var price: BigDecimal? = null,
        var use_expire_type: Int? = null,
        var use_start_time: String? = null,
        var use_end_time: String? = null,
        var expire_day: Int? = null,
        var expire_start_time: String? = null,
        var expire_end_time: String? = null,
        var receive_end_time: String? = null,
        var user_receive_time: String? = null,
        var use_course_number: Int? = null,
        var use_explain: String? = null,
        var status: Int? = null,

        var order_no: String? = null,

        var user_coupon_id: Int? = null,
        var courses: List<String>? = null,
        var together_use_type: Int? = null,
        var order_use_limit: Int? = null,

        ) : Serializable {
        /**
         * Only discount_type 1 counts as a discount coupon; null or any other value returns false.
         */
        fun isDiscountCoupon(): Boolean {
                return discount_type == 1;
        }
        companion object {
                /**
                 * Java serialization checks this value when reading an instance back, so changing
                 * it makes instances serialized earlier fail to load.
                 */
                const val serialVersionUID = -20141L
        }
}
