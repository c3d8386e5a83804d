/*
 * Package details of a shipment: item ids, weight and vloumn, all optional.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

/**
 * 物流单-包裹
 */
data class ExpressProductEntity(
    var ids: List<String>? = null,
    var weight: Int? = null,
    var vloumn: Int? = null
): Serializable {
    companion object{
        const val serialVersionUID = -13L
    }
}
