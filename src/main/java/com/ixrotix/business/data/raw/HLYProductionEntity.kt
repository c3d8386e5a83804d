/*
 * Holds one production item as a serializable record and builds a display label that prefixes the
 * author's name with a role tag chosen by author_type.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class HLYProductionEntity(
    var author_type: Int ?=null,
    var author_name: String?=null,
    var id: Int ?=null,
    var title: String?=null,
    var content: String?=null,
    var cover_img_url: String?=null,
    var subject_ip_alias: String?=null,
    var show_time: String?=null,
    var hits: Int ?=null) : Serializable {

    // author_type 为1时为讲师，否则为学员；未设置时只返回作者名
    fun getAuthorTypeAndName(): String? {
        // A null author_name becomes the text "null" in both prefixed branches, while the
        // unset-type branch returns it as null.
        if (author_type!=null) {
            if (author_type==1)
                return "讲师："+author_name
            else
                return "学员："+author_name
        } else return author_name
    }

    companion object {
        const val serialVersionUID = -36L
    }
}
