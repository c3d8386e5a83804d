/*
 * Sender details of a shipment; every field is nullable and starts as null.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

/**
 * 物流单-发件人
 */
data class ExpressFromEntity(
    var address: String? = null,
    var phone: String? = null,
    var name: String? = null
): Serializable {
    companion object{
        const val serialVersionUID = -3514828L
    }
}
