/*
 * Tracking history of a shipment as a list of trace items, null when absent.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

/**
 * 物流单-追踪
 */
data class ExpressTraceEntity(
    var querytrace_result: List<ExpressTraceItemEntity>?= null
): Serializable {
    companion object{
        const val serialVersionUID = -89418597015L
    }
}
