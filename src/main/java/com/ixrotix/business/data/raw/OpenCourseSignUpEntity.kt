/*
 * Carries an order's payment types to display, number, price, creation time, pay flag and current
 * time; price and times are kept as strings, and the payment list can be changed in place.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

/**
 * Description:直播
 */
data class OpenCourseSignUpEntity(
    var display_payment_type: MutableList<OrderDisplayPaymentTypeEntity>? = null,
    var order_no: String? = null,
    var price: String? = null,
    var created_at: String? = null,
    var is_pay: Int? = null,
    var current_time: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = -0x76L
    }
}
