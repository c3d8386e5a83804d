/*
 * Mutable request body for submitting an order, where every field is nullable and defaults to
 * null, so callers fill only what applies. It nests the address plus course, coupon and deposit
 * entity lists, and carries front_price as a BigDecimal, which keeps decimal amounts exact.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest
import com.ixrotix.business.data.raw.OrderSubmitCouponEntity
import com.ixrotix.business.data.raw.OrderSubmitCourseEntity
import com.ixrotix.business.data.raw.OrderSubmitDepositEntity
import com.ixrotix.business.data.raw.UploadAddressEntity
import java.math.BigDecimal

/**
 * 订单提交
 */
class OrderSubmitReq(

    var recommend_code: String? = null,
    var contract_no: String? = null,
    var source_type: Int? = null,
    var type: Int? = null,
    var integral_amount: Int? = null,
    var coupon_id: Int? = null,
    var address: UploadAddressEntity? = null,
    var course: MutableList<OrderSubmitCourseEntity>? = null,
    var front_price: BigDecimal? = null,
    var order_no: String? = null,
    var course_id: String? = null,
    var course_no: String? = null,
    var coupon: MutableList<OrderSubmitCouponEntity>? = null,
    var deposit: MutableList<OrderSubmitDepositEntity>? = null,
    var take_number: Int? = null,
    var remark: String? = null,
    var credit_code: String? = null,
    var company_name: String? = null
) : BaseRequest() {

    /**
     * Named values for the type and source_type fields; 1 is the only value declared for each.
     */
    companion object {
        const val TYPE_COURSE = 1
        const val SOURCE_TYPE_FULL = 1
    }
}
