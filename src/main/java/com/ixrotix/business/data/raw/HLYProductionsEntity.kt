/*
 * Holds one work record in nullable, mutable properties that default to null, and can be written
 * with Java serialization.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

/**
 * 作品信息
 */
data class HLYProductionsEntity(
        //id
        var id: Int? = null,
        //主题id
        var subject_ip_id: Int? = null,
        //主题名称
        var subject_ip_name: String? = null,
        //标题
        var title: String? = null,
        //作者身份 【1老师】
        var author_type: Int? = null,
        //作者名称
        var author_name: String? =null,
        //封面
        var cover_img_url: String? = null,
        // 上传时间
        var time: String? = null,
        //浏览量
        var hits: Int? = null,
): Serializable {
        /**
         * A null author_type compares unequal to 1, so this returns false instead of throwing.
         */
        fun isTeacher(): Boolean{
            return author_type==1
        }

        /**
        * 序列化id
        */
        companion object {
            /**
             * Becomes a static final long on the class, which Java serialization reads as its
             * version id.
             */
            const val serialVersionUID: Long = -271373
        }
}
