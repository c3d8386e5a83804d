/*
 * Serializable request whose nullable device_type defaults to "Android" unless the caller passes
 * another value.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest
import java.io.Serializable

class LogConfigReq(var device_type: String? = "Android") : BaseRequest(), Serializable {

    companion object {
        /**
         * Fixed serialization version number for Java Serializable.
         */
        const val serialVersionUID: Long = -28L
    }
}
