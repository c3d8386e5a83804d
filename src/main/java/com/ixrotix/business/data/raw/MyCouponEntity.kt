/*
 * Serializable coupon record whose helper methods turn the numeric type, status and discount_type
 * codes into yes-or-no checks. Each check compares a nullable Int with a literal, so a null field
 * makes it return false.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable
import java.math.BigDecimal

//优惠券实体
data class MyCouponEntity(
    var type:Int? = null, //优惠券类型，1：班级优惠券，2：活动优惠券
    var status:Int? = null, //优惠券状态，1：待使用，5：已过期，6：已注销
    var discount_type:Int? = null,// 优惠类型，1：满减券
    var greater_than_amount:BigDecimal? = null, //满X可用
    var discount_amount: BigDecimal?= null, //减X元
    var discount: Int? = null, //折扣
    var name:String? = null, //优惠券名称
    var expire_start_time:String? =null,
    var expire_end_time:String? =null,
    var id:Int? =null,
    var user_coupon_id: Int? =null
):Serializable{
    /**
     * 是否是活动券
     */
    fun isActiveCoupon():Boolean{
        return type == 2
    }
    /**
     * 是否是班级券
     */
    fun isClassCoupon():Boolean{
        return type == 1
    }
    /**
     * 是否是满减券
     */
    fun isDiscountCoupon():Boolean{
        return discount_type == 1
    }
    /**
     * 是否是待使用状态
     */
    fun isWaitingUse():Boolean{
        // Statuses other than 1, 5 and 6 match none of the three status checks.
        return status == 1
    }
    /**
     * 是否是已过期状态
     */
    fun isOutOfTime():Boolean{
        return status == 5
    }
    /**
     * 是否是已注销状态
     */
    fun isCancellation():Boolean{
        return status == 6
    }



    companion object {
        /**
         * Fixed version id for Java serialization of this class.
         */
        const val serialVersionUID = -2015941L
    }
}
