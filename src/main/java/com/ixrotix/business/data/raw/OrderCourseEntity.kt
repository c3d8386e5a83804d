package com.ixrotix.business.data.raw

import java.io.Serializable
import java.math.BigDecimal

/**
 * wechat_qrcode_img is the only property with no default and a non-null type, so every constructor
 * call must pass it.
 */
data class OrderCourseEntity(
    //课程id
    var course_id: Int? = null,
    //课程编号
    var course_no: String? = null,
    //课程名
    var course_name: String? = null,
    //学科id
    var subject_id: Int? = null,
    //学科
    var subject_name: String? = null,
    // 课程类型
    var card_type: Int? = null,
    //课程子类型
    var sub_type: String? = null,
    //服务时长
    var serv_duration: Int? = null,
    //订单名称
    var card_name: String? = null,
    //年级
    var grade: String? = null,
    //视频节数
    var video_num: Int? = null,
    //直播节数
    var live_num: Int? = null,
    //老师id
    var subject_ip_id: Int? = null,
    //老师名字
    var subject_ip_name: String? = null,
    //老师id
    var teacher_id: Int? = null,
    //老师名字
    var teacher_name: String? = null,
    //老师头像
    var teacher_avatar: String? = null,
    //课程支付金额
    var price: BigDecimal? = null,
    //订单支付金额
    var payed_price: BigDecimal? = null,
    //课程原售价
    var origin_price: BigDecimal? = null,
    //优惠金额
    var discount_price: BigDecimal? = null,
    //退费状态
    var refund_status: Int? = null,
    //是否可升级 1可升级
    var upgrade_status: Int? = null,
    //所赠课程名称
    var gift_course_name: String? = null,
    //赠送课程数量
    var gift_course_number: Int? = null,
    //类型
    var type: Int? = null,
    //季度
    var quarter: Int? = null,
    //微信二维码地址
    var wechat_qrcode_img: String,
    //是否享受优惠
    var is_preferential: Int? = null,
    //课程封面图
    var cover: String? = null,
    //学科ip别名
    var subject_ip_alias: String? = null
) :
    Serializable {
    companion object {
        /**
         * A const in the companion compiles to a static final long on this class, which is where
         * Java serialization reads it. Changing the value makes earlier serialized instances fail
         * to deserialize.
         */
        const val serialVersionUID = -93L
    }

    /**
     * 是否可升级
     * @return true 可升级，false 不可升级
     */
    fun canUpgrade(): Boolean {
        // Null or any value other than 1 counts as not upgradable.
        return upgrade_status == 1
    }
}
