/*
 * Progress snapshot for one id: loaded and total amounts, plus a mutable integer status code.
 */
package com.ixrotix.business.download

import java.io.Serializable

data class LoadingEntity(
    val id: String,
    val loaded: Long,
    val total: Long,
    var status: Int
) : Serializable {
    companion object {
        const val serialVersionUID: Long = -61L
    }
}
