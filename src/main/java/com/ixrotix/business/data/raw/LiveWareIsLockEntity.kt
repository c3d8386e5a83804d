/*
 * Serializable holder for a single nullable is_lock integer.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

/**
 * @Description :直播实体类
 */
data class LiveWareIsLockEntity(
    var is_lock: Int? = null
) : Serializable {
    /**
     * Fixed version id; changing it stops previously serialized objects from deserializing.
     */
    companion object {
        const val serialVersionUID: Long = -127L
    }

}
