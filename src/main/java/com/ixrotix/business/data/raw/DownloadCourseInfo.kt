/*
 * Holds one course record as a serializable bag of nullable fields, with timestamps kept as
 * strings and prices split between BigDecimal and Double.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable
import java.math.BigDecimal

/**
 * Every property defaults to null, so a record can be built with any subset of fields. Data-class
 * equality compares all fields, and BigDecimal equality includes scale, so 1.0 and 1.00 prices
 * make records unequal.
 */
data class DownloadCourseInfo(
    var card_type: Int? = null,
    var class_type: Int? = null,
    var content: String? = null,
    var cover: String? = null,
    var created_at: String? = null,
    var deleted_at: String? = null,
    var grade: String? = null,
    var grade_label: String? = null,
    var id: Int? = null,
    var is_open: Int? = null,
    var is_top: Int? = null,
    var live_type: Int? = null,
    var lowest_price: BigDecimal? = null,
    var name: String? = null,
    var open_at: String? = null,
    var price: Double? = null,
    var put_off_at: String? = null,
    var put_on_at: String? = null,
    var put_status: Int? = null,
    var quarter: Int? = null,
    var show_price: BigDecimal? = null,
    var show_user_type: Int? = null,
    var status: Int? = null,
    var sub_type: String? = null,
    var subject_id: Int? = null,
    var subject_ip_id: Int? = null,
    var employee_id: Int? = null,
    var type: Int? = null,
    var updated_at: String? = null,
    var upgrade_status: Int? = null,
    var years: String? = null,
    var is_home: Int? = null,
    var fake_number: Int? = null,
    var live_price: BigDecimal? = null,
    var live_section: Int? = null,
    var serv_duration: Int? = null,
    var serv_type: String? = null,
    var textbook_package_id: String? = null,
    var textbook_package_price: BigDecimal? = null,
    var unioncourse_number: Int? = null,
    var video_price: Double? = null,
    var video_section: Int? = null,
    var serv_end_time: String? = null,
    var auto_del_video: Int? = null,
    var subject_name: String? = null,
    var subject_ip_name: String? = null,
    var subject_ip_alias: String? = null,

    ) : Serializable {
    // A const val in a companion object compiles to a static field on the outer class, which is
    // where Java serialization looks for the version id.
    companion object {
        /**
         * Changing this value makes previously serialized instances fail to deserialize with
         * InvalidClassException.
         */
        const val serialVersionUID: Long = -6167382693
    }
}
