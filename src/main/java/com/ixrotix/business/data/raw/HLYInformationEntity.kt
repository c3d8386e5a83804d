/*
 * Holds one news item with its title, body, cover address, exam alias, display time kept as raw
 * text and a view count, all nullable and serializable.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class HLYInformationEntity(
    var id: Int? = null,//	动态ID
    var title: String? = null,//	动态标题
    var content: String? = null,//	动态内容
    var cover_img_url: String? = null,//	封面地址
    var subject_ip_alias: String? = null,//	考试别名
    var show_time: String? = null,//	展示时间
    var hits: Int? = null)
    :Serializable {
    companion object {
        const val serialVersionUID: Long = -83L
    }
}
