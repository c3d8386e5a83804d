/*
 * Serializable wrapper around a single nullable id string, defaulting to null.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

/**
 * @Description :直播实体类
 */
data class LivingRoomSendMessageEntity(
    var id: String? = null
) : Serializable {
    companion object {
        const val serialVersionUID: Long = -20204L
    }
}
