/*
 * Holds a user's id, phone, nickname, avatar and ban and kick-out flags; every field is nullable
 * and defaults to null.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class UserEntity(
    var user_id: Int? = null,//用户id
    var phone: String? = null,//用户电话
    var nickname: String? = null,//用户昵称
    var avatar: String? = null,//用户头像
    var is_bannend: Boolean? = null,//是否封禁
    var is_kick_out: Boolean? = null//是否踢出
) : Serializable {
    companion object {
        /**
         * Fixed serial version so that Java deserialization accepts instances written by a class
         * with the same fields.
         */
        const val serialVersionUID: Long = 43237L
    }
}
