/*
 * Holds one user's account and profile record as mutable nullable properties, each defaulting to
 * null when not supplied. As a data class it compares, hashes and copies by all listed properties.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class UserInfo(
    var id:Int? = null,
    var phone:String? = null,
    var app_id:String? = null,
    var password:String? = null,
    var status:Int? = null,
    var last_login_ip:String? = null,
    var last_login_time:String? = null,
    var last_login_province:String? = null,
    var last_login_city:String? = null,
    var last_login_area:String? = null,
    var avatar:String? = null,
    var nickname:String? = null,
    var signature:String? = null,
    var gender:Int? = null,
    var birthday:String? = null,
    var school:String? = null,
    var is_test:Int? = null,
    var user_type:Int? = null,
    var user_source:String? = null,
    var created_at:String? = null,
    var updated_at:String? = null,
    var area_name:String? = null,
    var pwd_status: Boolean? = null,
    var province:Int? = null,
    var city:Int? = null,
    var edu_background:Int? = null,
    var enter_school_days:Int? = null,
) : Serializable {
    companion object {
        /**
         * Java serialization checks this value on read and rejects a stream written under a
         * different one, so keep it unchanged while the stored form stays compatible.
         */
        private const val serialVersionUID: Long = -8589
    }
}
