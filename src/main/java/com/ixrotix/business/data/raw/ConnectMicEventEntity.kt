/*
 * Pairs the user currently connected on the mic with the mic event, as one serializable payload.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

/**
 * 连麦事件实体类
 */
data class ConnectMicEventEntity(
    var underway_lian_mai: ConnectingUsersEntity? = null, // 当前连麦的用户
    var event: ConnectingEventEntity? = null //连麦事件
) : Serializable{
    companion object{
        const val serialVersionUID = 432367571L
    }
}
