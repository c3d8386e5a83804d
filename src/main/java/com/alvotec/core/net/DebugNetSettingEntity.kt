/*
 * Serializable holder of a policy string and a current URL, with a fixed serial version.
 */
package com.alvotec.core.net

import java.io.Serializable

class DebugNetSettingEntity(
    val policy: String,
    val currentUrl: String = ""
) : Serializable {
    companion object {
        const val serialVersionUID = -8584L
    }
}
