/*
 * Holds the values used for IM login plus a group mute flag; every field is nullable, so callers
 * must check each before use.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

/**
 * IM登录使用
 */
data class ImInfoEntity(
    var im_group_id: String? = null,
    var user_id: String? = null,
    var user_sig: String? = null,
    var skd_app_id: Int? = null,
    var all_speak_status //群组禁言
            : Boolean? = null
) : Serializable{
    companion object {
        const val serialVersionUID: Long = -0x4f089L
    }
}
