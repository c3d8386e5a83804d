/*
 * Holds one step of a refund's progress: its type label, time text and integer status, all
 * nullable.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class RefundProgressEntity(
    var type: String? = null,
    var time: String? = null,
    var status: Int? = null,
) : Serializable {
    companion object {
        private const val serialVersionUID = -21846070512046467L
    }
}
