/*
 * Holds one course record as a serializable bag of nullable, mutable fields, and adds a few
 * helpers on top. Identity comes from `id`: `hashCode` returns it, and `equals` compares hash
 * codes, so two records with the same id count as the same course. The `is...Course` predicates
 * classify the record by the numeric `type` field. `getViewPage` turns `view_count` into display
 * text through `formatCount`. The companion object groups the constants that other code compares
 * against `live_status`, `sub_type`, `card_type` and course sign-up state.
 */
package com.ixrotix.business.data.raw

import app.ui.util.formatCount
import java.io.Serializable
import java.math.BigDecimal

/**
 * Every property is a nullable `var` that defaults to null, so an instance can be built with no
 * arguments and filled field by field afterwards. Prices use `BigDecimal` rather than a floating
 * type.
 */
data class CourseEntity(
    var textbook_package_id: String? = null,
    var years: String?                = null,
    var deleted_at: String?           = null,
    var video_price: BigDecimal?      = null,
    var live_price: BigDecimal?       = null,
    var grade: String?                = null,
    var grade_label: String?          = null,
    var status: Int?                  = null,

    var show_user_type: Int?          = null,
    var is_top: Int?                  = null,
    var content: String?              = null,
    var created_at: String?           = null,
    var show_price: BigDecimal?       = null,
    var live_section: Int?            = null,
    var type: Int?                    = null,
    var id: Int?                      = null,
    var unioncourse_number: Int?  	  = null,
    var put_on_at: String?            = null,
    var price: BigDecimal?            = null,
    var sub_type: String?             = null,
    var serv_type: String?            = null,
    var name: String?                 = null,
    var video_section: Int?           = null,
    var updated_at: String?           = null,
    var cover: String?                = null,
    var quarter: Int?                 = null,
    var put_status: Int?              = null,
    var open_at: String?              = null,
    var put_off_at: String?           = null,
    var subject_ip_id: Int?           = null,
    var textbook_package_price: BigDecimal? = null,
    var card_type: Int?               = null,
    var is_open: Int?                 = null,
    var subject_id: Int?              = null,
    var teaching_start_time: String?  = null,
    var serv_label: String?           = null,
    var class_type: Int?              = null,
    var lowest_price: BigDecimal?     = null,
    var serv_duration: Int?           = null,
    var subject_name: String?         = null,
    var subject_ip_name: String?      = null,
    var is_buy: Int?                  = null,
    var serv_end_time: String?        = null,
    var app_id: String?               = null,
    var live_type: Int?               = null,
    var employee_id: Int?             = null,
    var upgrade_status: Int?          = null,
    var fake_number: Int?             = null,
    var serv_price: BigDecimal?       = null,
    var auto_del_video: Int?          = null,
    var buy_num: Int?                 = null,
    var wechat_qrcode_img: String?    = null,
    var card_label: String?           = null,
    var class_label: String?          = null,
    var subject_icon: String?         = null,
    var video_id: String?             = null,
    var is_finish_select: Int?        = null,
    var live_status: Int?             = null,
    var live_id: Int?                 = null,
    var live_package_id: Int?         = null,
    var course_id: Int?               = null,
    var is_trial_lesson: String?      = null,
    var required: Int?                = null,
    var is_preferential: Int?         = null,
    var view_count: Int?              = null,
    var subject_ip_alias: String?     = null
) : Serializable {

    // Passes `view_count` to `formatCount` unchanged, including when it is null, so the null case
    // is whatever that helper returns.
    fun getViewPage(): String  {


        return  formatCount(view_count)
    }

    // Equality rests only on `hashCode`, not on the other fields. For example, two records with id
    // 7 but different names are equal, because both hash to 7.
    override fun equals(other: Any?): Boolean {

        if (other == null) return false
        if (other != null && other is CourseEntity){
            return other.hashCode() == this.hashCode()
        }

        return false
    }

    /*** 是否合集课程 */
    fun isUniteCourse(): Boolean {
        // A null `type` makes this predicate false, and the same holds for the four below. The
        // types are 1 to 5, one per predicate, and a value outside that range matches none of
        // them.
        return type != null && type == 1
    }

    /*** 是否精细化课程 */
    fun isDelicateCourse(): Boolean {
        return type != null && type == 2
    }

    /*** 是否开放课课程 */
    fun isOpenCourse(): Boolean {
        return type != null && type == 3
    }

    /*** 是否 椅子卡课程 */
    fun isChairCourse():Boolean{
        return type != null && type == 4
    }
    /*** 是否 赠送卡课程 */
    fun isGiftCourse():Boolean{
        return type != null && type == 5
    }
    // With a non-null id the hash is the id itself, so id 42 gives 42. With a null id it falls
    // back to the identity hash from `Any`, not the data-class field hash, so a `copy()` of an
    // id-less record is not equal to the original. Changing `id` after a record is stored in a
    // hash-based collection changes its hash.
    override fun hashCode(): Int {
        return id?.toInt() ?: super.hashCode()
    }


    // `LIVE_*` values are meant for `live_status`, `SUB_TYPE_*` strings for `sub_type`, and
    // `CARD_*` values for `card_type`. The `COURSE_*` values describe whether the course has been
    // signed up for and bought.
    companion object {
        /*** 直播课开课状态 -- 未开始 */
        const val LIVE_NOT_START = 1

        /*** 直播课开课状态 -- 直播中*/
        const val LIVING = 2

        /*** 直播课开课状态 -- 直播结束*/
        const val LIVE_END = 3

        /*** 直播课开课状态 -- 异常等待补课中*/
        const val LIVE_EXCEPTION = 4

        /*** 课程子类型 -- 直播*/
        const val SUB_TYPE_LIVE = "1"

        /*** 课程子类型 -- 视频*/
        const val SUB_TYPE_VIDEO = "2"


        /*** 课程子类型 -- 服务*/
        const val SUB_TYPE_SERVICE = "3"


        /**月卡**/
        const val CARD_MONTH = 1

        /**季卡**/
        const val CARD_SEASON = 2

        /**半年卡**/
        const val CARD_HALF_YEAR = 3

        /**年卡**/
        const val CARD_YEAR = 4

        /**
         * 课程状态 -- 课程已报名未购买
         */
        const val COURSE_SIGN_NOT_BUY = 1

        /**
         * 课程状态 -- 课程已报名并购买
         */
        const val COURSE_SIGNED_AND_BUY = 2

        /**
         * 课程状态 -- 未报名
         */
        const val COURSE_UN_SIGN = 3

        /**
         * Fixed serial version for Java serialization. Changing it makes previously serialized
         * instances fail to deserialize.
         */
        const val serialVersionUID = -8854534L
    }


    // Replaces the data-class `toString` and names each field by hand, so a new property is
    // missing here until it is added to this string.
    override fun toString(): String {
        return "CourseEntity(textbook_package_id=$textbook_package_id, years=$years, deleted_at=$deleted_at, video_price=$video_price, live_price=$live_price, grade=$grade, grade_label=$grade_label, status=$status, show_user_type=$show_user_type, is_top=$is_top, content=$content, created_at=$created_at, show_price=$show_price, live_section=$live_section, type=$type, id=$id, unioncourse_number=$unioncourse_number, put_on_at=$put_on_at, price=$price, sub_type=$sub_type, serv_type=$serv_type, name=$name, video_section=$video_section, updated_at=$updated_at, cover=$cover, quarter=$quarter, put_status=$put_status, open_at=$open_at, put_off_at=$put_off_at, subject_ip_id=$subject_ip_id, textbook_package_price=$textbook_package_price, card_type=$card_type, is_open=$is_open, subject_id=$subject_id, teaching_start_time=$teaching_start_time, serv_label=$serv_label, class_type=$class_type, lowest_price=$lowest_price, serv_duration=$serv_duration, subject_name=$subject_name, subject_ip_name=$subject_ip_name, is_buy=$is_buy, serv_end_time=$serv_end_time, app_id=$app_id, live_type=$live_type, employee_id=$employee_id, upgrade_status=$upgrade_status, fake_number=$fake_number, serv_price=$serv_price, auto_del_video=$auto_del_video, buy_num=$buy_num, wechat_qrcode_img=$wechat_qrcode_img, card_label=$card_label, class_label=$class_label, subject_icon=$subject_icon, video_id=$video_id, is_finish_select=$is_finish_select, live_status=$live_status, live_id=$live_id, live_package_id=$live_package_id, course_id=$course_id, is_trial_lesson=$is_trial_lesson, required=$required, is_preferential=$is_preferential, view_count=$view_count, subject_ip_alias=$subject_ip_alias)"
    }
}
