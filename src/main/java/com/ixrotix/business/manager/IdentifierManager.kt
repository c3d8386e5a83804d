/*
 * Supplies a device identifier cached in memory and persisted in SpPrefs under device_identifier;
 * init loads or obtains it before getIdentifier can return it.
 */
package com.ixrotix.business.manager

import android.content.Context
import app.device.AndroidId
import app.device.DeviceIdHelper
import app.prefs.SpPrefs

object IdentifierManager {
    val Instance get() = this

    private var identifier: String? = null

    // 获取设备标识符
    fun getIdentifier(): String {
        return if (identifier.isNullOrEmpty()) {
            // 降级使用 AndroidID
            AndroidId.instance.getAndroidId() ?: ""
        } else {
            identifier!!
        }
    }

    fun init(context: Context) {
        identifier = SpPrefs.instance.getString("device_identifier", "")
        if (identifier.isNullOrEmpty()) {
            // Keeps the first non-null of oaid, gaid, firebaseId; if all are null nothing is
            // saved, so the next init asks again.
            DeviceIdHelper.instance.getIds(context) { oaid, gaid, firebaseId ->
                if (oaid != null) {
                    identifier = oaid
                    SpPrefs.instance.putString("device_identifier", oaid)
                } else if (gaid != null) {
                    identifier = gaid
                    SpPrefs.instance.putString("device_identifier", gaid)
                } else if (firebaseId != null) {
                    identifier = firebaseId
                    SpPrefs.instance.putString("device_identifier", firebaseId)
                }
            }
        }
    }
}
