/*
 * Describes one payment method offered for an order: an id, a display name and icon, an is_stages
 * flag, and the installment counts that may be chosen; the companion constants name known id
 * values.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class OrderDisplayPaymentTypeEntity(
    var id: Int? = null,
    var name: String? = null,
    var icon: String? = null,
    var is_stages: Int? = null,
    // 支持分期时可选的期数
    var stages_item: List<Int>? = null,
) : Serializable {
    companion object {
        const val serialVersionUID: Long = -19L
        const val ID_WX = 1                 //微信
        const val ID_ZFB = 2                //支付宝
        const val ID_ZFB_SPLIT = 24         //蚂蚁花呗
        const val ID_JD_SPLIT = 23          //京东白条
    }
}
