/*
 * Holds one latest-news item as a serializable record whose fields mirror snake_case data keys,
 * and derives a date-only display string from show_time.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class HLYLatestNewsEntity(
    var id : Int ?=null,
    var subject_ip_id: Int ?=null,
    var subject_ip_name: String?=null,
    var subject_ip_alias: String?=null,
    var title: String?=null,
    var cover_img_url: String?=null,
    var show_time: String?=null,
    var hits: Int ?=null) : Serializable {

    // 只取 show_time 的日期部分（前10个字符），失败时返回空串
    val showTime: String
        get() = if (show_time.isNullOrBlank()) ""
        else try {
            // A show_time shorter than ten characters throws StringIndexOutOfBoundsException,
            // which the catch turns into an empty string.
            show_time!!.substring(0,10)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

    companion object {
        const val serialVersionUID = -271383L
    }
}
