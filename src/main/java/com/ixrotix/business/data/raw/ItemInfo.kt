package com.ixrotix.business.data.raw

import java.io.Serializable
import java.math.BigDecimal

/**
 * Every field is nullable and defaults to null, so instances can be built with no arguments and
 * any absent key stays null. Money fields mix types: price and video_price are Double, the other
 * prices BigDecimal.
 */
data class ItemInfo(
    var app_id: String?=null, // 微信小程序
    var card_type: Int?=null, // 0:一般课程 1:旗舰训练营 2:压轴大课直播
    var class_type: Int?=null, // 课程类型：1 素能,2班会
    var content: String?=null, // H5文本内容
    var cover: String?=null, // 封面链接
    var created_at: String?=null, // 创建时间
    var deleted_at: String?=null, // 删除时间
    var grade: String?=null, // 高一、高二、高三
    var id: Int?=null,
    var is_open: Int?=null, // 是否公开发布
    var is_top: Int?=null, // 是否置顶
    var live_type: Int?=null, // 直播属性:0:目录  1:直播  2:课程
    var lowest_price: BigDecimal?=null,
    var name: String?=null,
    var open_at: String?=null, // 开放时间
    var price: Double?=null, // 价格（用户）
    var put_off_at: String?=null, // 下架时间
    var put_on_at: String?=null, // 上架时间
    var put_status: Int?=null, // 上架状态：1已上架、0未上架、-1已下架
    var quarter: Int?=null, // 上中下学期
    var show_price: BigDecimal?=null,
    var show_user_type: Int?=null, // 1:所有用户可见，0:仅内部可见
    var status: Int?=null,// 状态：2 已发布 3 已下架
    var sub_type: String?=null,
    var subject_id: Int?=null,
    var subject_ip_id: Int?=null,
    var employee_id: Int?=null, // 教务老师ID
    var type: Int?=null, // 课程类型：1 含双端权，2 仅主端权
    var updated_at: String?=null, // 修改时间
    var upgrade_status: Int?=null, // 是否允许升级：1允许，0不允许
    var years: String?=null,
    var is_home: Int?=null, // 1 首页显示，2 首页不显示
    var fake_number: Int?=null, // 虚拟数量
    var live_price: BigDecimal?=null, // 直播价格
    var live_section: Int?=null, // 包含直播课程
    var serv_duration: Int?=null, // 服务时长 1 一年，2 两年
    var serv_type: String?=null, // 服务类型  1主端服务期，2双端服务期
    var textbook_package_id: String?=null, // 教材包ID
    var textbook_package_price: BigDecimal?=null, // 选教材包的课程价格
    var unioncourse_number: Int?=null, // 本课程下单人数
    var video_price: Double?=null, // 课程（用户）
    var video_section: Int?=null, //包含点播课程
    var serv_end_time: String?=null, // 服务结束时间
    var auto_del_video: Int?=null, // 是否自动禁用点播：1是 0否
    var subject_name: String?=null,
    var subject_ip_name: String?=null,


) : Serializable {
    // const compiles this to a static final long on ItemInfo, which Java serialization reads.
    // Changing the value makes previously serialized instances fail to deserialize.
    companion object{
        const val serialVersionUID = -9344L
    }
}
