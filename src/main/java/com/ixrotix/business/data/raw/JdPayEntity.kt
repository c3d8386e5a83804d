/*
 * Wraps a single nullable ret string in a Serializable data class.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class JdPayEntity(var ret: String? = null) : Serializable {
    companion object {
        private const val serialVersionUID = -16L
    }
}
