/*
 * Holds a version-check result: update availability, forced flag, version bounds, package address
 * and notes, each nullable.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class AppUpdateEntity(
    /**是否发现新版本**/
    var can_update: Boolean? = null,


    /**是否强制更新**/
    var force_update: Boolean? = null,

    /**最新版本**/
    var last_version: String? = null,

    /**最低版本**/
    var lowest_version: String? = null,

    /**安装包地址**/
    var file_url: String? = null,

    /**版本更新说明**/
    var content: String? = null
) : Serializable {
    companion object {
        /**
         * Const in the companion compiles to the static field Java serialization reads.
         */
        const val serialVersionUID = -0x74.toLong()
    }

}
