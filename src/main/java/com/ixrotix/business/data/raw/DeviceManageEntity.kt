/*
 * Mutable device record with owner id, name, type, token and expiry and refresh times; every field
 * is nullable and defaults to null.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class DeviceManageEntity(
    var id: Int? = null,
    var user_id: Int? = null,
    var device_id: String? = null,
    var device_name: String? = null,
    var device_type: String? = null,
    var token: String? = null,
    var expire_at: String? = null,
    var refresh_at: String? = null,
    var type: String? = null,
) : Serializable {
    companion object {
        /**
         * Fixed Java serialization version id for stored or passed instances.
         */
        const val serialVersionUID = -12463L
        const val APP = "app"
    }
}
