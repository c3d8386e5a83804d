/*
 * Holds an order and also serves as a multi-type list item whose item type is picked from its
 * status code. countDownTime gives the time left in a 30-minute payment window, from the created
 * and current time strings. Reading countDownTime can write the result into countDown, so later
 * reads reuse that value.
 */
package com.ixrotix.business.data.raw

import app.device.TimeUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.alvotec.core.log.L
import java.io.Serializable
import java.math.BigDecimal

data class ClassOrderEntity(
    var order_no: String? = null, // 订单号
    var type:Int? = null,
    var created_at:String? =null,
    var current_time: String? = null,
    var status: Int? = null,
    var price:BigDecimal? = null,
    var discount_price:BigDecimal? = null,
    var stages: List<OrderStage>? =null,
    var countDown :Long? = 0L,
    var payed_price:BigDecimal? = null,
    var courses:List<ClassInnerOrderEntity>? = null,
    var course: ClassInnerOrderEntity? = null,
    var showStageCourses:List<ClassInnerOrderEntity>? = null
) : MultiItemEntity,Serializable {

    companion object {
        const val serialVersionUID = -1162L

        const val UNPAID = 1
        const val PAID = 2
        const val BY_STAGE = 3
    }
    val countDownTime: Long
        get() {

            // 订单已取消, 或者订单时间不存在 ; 直接返回 0L
            if (isCanceledOrder || created_at.isNullOrEmpty() || current_time.isNullOrEmpty()) {
                return 0L
            }
            // 使用本地之前计算的缓存 countDown
            if (countDown != null && countDown!! > 0L && countDown!! <= 30 * 60 * 1000L) {
                return countDown!!
            }
            // 将string时间转换 long
            val timeCurrentMs = TimeUtils.parseDateTimeToLong(current_time!!)
            val timeCreatedMs = TimeUtils.parseDateTimeToLong(created_at!!)
            // 解析失败返回 0L
            if (timeCurrentMs == null || timeCreatedMs == null) {
                return 0L
            }
            // 剩余支付时间
            var correctTime = timeCreatedMs + 30 * 60 * 1000L - timeCurrentMs
            if (correctTime < 0) {
                correctTime = 0L
            }
            // 创建时间晚于当前时间, 代表这可能是有问题的订单时间, 直接返回 0L
            if (correctTime > 30 * 60 * 1000) {
                return 0L
            }
            // A clamped 0 is stored too, but the check above rejects 0, so the next read parses
            // again.
            countDown = correctTime

            L.h("order list $correctTime", "------>")
            return correctTime
        }

    val isCanceledOrder: Boolean
        get() = status != null && status == 9

    val isUnpaidOrder: Boolean
        get() = status != null && status == 1
    /**
     * Status codes not listed below map to 0, which matches none of the three constants.
     */
    private val itemTypeByStatus: Int
        get() = when (status) {
            1, 9 ->UNPAID // 未支付，已关闭
            2, 5, 6, 7,  8->PAID
            3, 4 ->BY_STAGE
            else -> 0
        }
    override val itemType: Int
        get() = itemTypeByStatus
}
