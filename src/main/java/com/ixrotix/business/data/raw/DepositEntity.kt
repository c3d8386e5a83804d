/*
 * Holds one discount record as a plain value object; every property is a nullable var defaulting
 * to null, so an instance can be created empty and filled in field by field.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable
import java.math.BigDecimal

/**
 * Being a data class, equals, hashCode and copy cover every constructor property, so changing a
 * field after storing an instance in a hash-based collection changes its hash. The Int, String and
 * BigDecimal fields serialize as-is, but serializing throws NotSerializableException if courses
 * holds a list type that is not serializable.
 */
data class DepositEntity(
    var id:                   Int?        =   null,
    var name:                 String?     =   null,
    var type:                 Int?        =   null,                // 类型
    var reason:               String?     =   null,                // 优惠理由
    var can_use:              Int?        =   null,
    var is_best:              Int?        =   null,
    var code:                 String?     =   null,
    var discount_type:        Int?        =   null,                // 折扣类型
    var discount:             Int?        =   null,                // 折扣
    var amount:               BigDecimal? =   null,                // 金额
    var greater_than_amount:  BigDecimal? =   null,                // 满多少金额使用
    var discount_amount:      BigDecimal? =   null,                // 抵扣金额
    var price:                BigDecimal? =   null,                // 原价
    var use_expire_type:      Int?        =   null,                // 过期时间类型
    var use_start_time:       String?     =   null,                // 使用开始时间
    var use_end_time:         String?     =   null,                // 使用结束时间
    var expire_day:           Int?        =   null,                // 有效天数
    var expire_start_time:    String?     =   null,                // 过期开始时间
    var expire_end_time:      String?     =   null,                // 过期结束时间
    var receive_end_time:     String?     =   null,                // 领取结束时间
    var user_receive_time:    String?     =   null,                // 用户领取时间
    var use_course_number:    Int?        =   null,                // 可使用课程数量
    var use_explain:          String?     =   null,                // 使用说明
    var status:               Int?        =   null,                // 状态
    var order_no:             String?     =   null,                // 抵扣的定单号
    var user_coupon_id:       Int?        =   null,
    var courses:              List<String>? = null,              // 可使用的课程id
    var together_use_type:    Int?        =   null,                // 是否可与其他优惠同用
    var order_use_limit:      Int?        =   null,
    var use_scope:            Int?        =   null,              // 适用范围
): Serializable {
    companion object {
        /**
         * A const val in a companion compiles to a static final field on DepositEntity itself,
         * which is where Java serialization reads it. Changing this number makes previously
         * serialized instances fail to deserialize with InvalidClassException.
         */
        const val serialVersionUID = -18840L
    }
}
