/*
 * Serializable request that filters the shopping-cart list by course ids.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest
import java.io.Serializable

class ShoppingCartListFilterReq(
    var course_ids: List<Int>? = null
) : BaseRequest(), Serializable {
    companion object {
        /**
         * Fixed serialization version id.
         */
        const val serialVersionUID = -32L
    }
}
