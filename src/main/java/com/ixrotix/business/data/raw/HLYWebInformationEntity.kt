/*
 * Holds one web information item (title, content, cover image, subject alias, show time and hits),
 * all nullable and defaulting to null.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

/**
 * 网络信息
 */
data class HLYWebInformationEntity(
        //id
        var id: Int? = null,
        //标题
        var title: String? = null,
        //内容
        var content: String? = null,
        //封面
        var cover_img_url: String? = null,
        //主题别名
        var subject_ip_alias: String? = null,
        //发布时间
        var show_time: String? = null,
        //浏览量
        var hits: Int? = null
): Serializable {
        /**
        * 序列化id
        */
        companion object {
                /**
                 * Java serialization checks this version id when it reads serialized instances
                 * back.
                 */
                const val serialVersionUID: Long = -308378588370
        }
}
