package com.ixrotix.business.data.raw

import java.io.Serializable

/**
 * icon defaults to 0, text must be given, and redPoint is mutable.
 */
data class PersonalLabelEntity(val icon: Int = 0, val text: Int, var redPoint: Boolean = false) : Serializable {
    companion object {
        private const val serialVersionUID = -0x2eL
    }
}
