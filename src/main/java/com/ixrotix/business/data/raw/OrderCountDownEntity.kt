/*
 * Serializable pair of a non-null order string and its countdown value.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class OrderCountDownEntity (
    var order: String,
    var countDown: Long
) :
    Serializable {
    companion object {
        const val serialVersionUID = -832453L
    }
}
