/*
 * Wraps one read-only nullable status; it is not a data class, so equality is by identity.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

class VideoLockStatusEntity(
    val status: Int? = null
) : Serializable {


    companion object {
        private const val serialVersionUID = -3845358L
    }
}
