/*
 * Describes one courseware item as a mutable, serializable record whose fields all default to
 * null.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class WareEntity(
    var ware_id: Int? = null,    // 课件id
    var name: String? = null,    // 课件名称
    var updated_at: String? = null,    // 更新时间
    var is_lock: Int? = null,    // 是否锁定
    var size: Int? = null    // 文件大小
) : Serializable {

    companion object {
        /**
         * Fixed serial version used by Java serialization of this class.
         */
        const val serialVersionUID = -53L
    }
}
