/*
 * Holds one shipment record with nested sender, package, recipient and tracking objects, each
 * Serializable so the record serializes whole; fields default to null.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

/**
 * 物流单
 */
data class ExpressEntity(
    var _id: String? = null,
    var order_id: String? = null,
    var app_id: String? = null,
    var express_com: String? = null,
    var from: ExpressFromEntity? = null,
    var product: ExpressProductEntity? = null,
    var state: Int? = null,
    var ischeck: Int? = null,
    var to: ExpressToEntity? = null,
    var created_at: String? = null,
    var updated_at: String? = null,
    var express_no: String? = null,
    var trace: ExpressTraceEntity? = null
): Serializable {
    companion object{
        /**
         * Const in the companion becomes a static field that Java serialization reads.
         */
        const val serialVersionUID = -9648L
    }
}
