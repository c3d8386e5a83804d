/*
 * Holds the nullable status string of an order payment result, Java-serializable.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class OrderPayResEntity(

    var status: String? = null,

) : Serializable {
    companion object {
        const val serialVersionUID = -24822L
    }
}
