/*
 * Recipient details of a shipment, with the address kept as one string.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

/**
 * 物流单-接收人
 */
data class ExpressToEntity(
    var phone: String? = null,
    var name: String? = null,
    var all_address: String? = null
): Serializable {
    companion object{
        const val serialVersionUID = -110L
    }
}
