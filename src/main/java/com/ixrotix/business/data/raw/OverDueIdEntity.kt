/*
 * Holds invalid_ids as one nullable string, serializable, defaulting to null.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class OverDueIdEntity(
    var invalid_ids:String?=null
) : Serializable {
    companion object {
        private const val serialVersionUID = -0x3fL
    }
}
