/*
 * Wraps a nullable list of OtherWayLoginItem entries in a serializable holder.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

/**
 * 三方登录
 */
data class GetOtherWayLoginEntity(
    var list: List<OtherWayLoginItem>? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = -9434L
    }
}
