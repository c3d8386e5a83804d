/*
 * Holds a refund record for an order, with bank payee fields and nested progress, stage and course
 * lists, all nullable.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable
import java.math.BigDecimal

data class RefundInfoEntity(
    var order_no: String? = null,
    var created_at: String? = null,
    var progress: List<RefundProgressEntity>? = null,
    var type: Int? = null,
    var refund_price: BigDecimal? = null,
    var bank_name: String? = null,
    var bank_no: String? = null,
    var bank_account_name: String? = null,
    var stages: List<OrderStageEntity>? = null,
    var course: List<RefundCourseEntity>? = null
) : Serializable {
    fun isBankRefund(): Boolean {
        // Only type 2 counts as a bank refund; null or any other value gives false.
        return type == 2
    }

    companion object {
        private const val serialVersionUID: Long = -72
    }
}
