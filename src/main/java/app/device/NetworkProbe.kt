/*
 * Classifies the device's current connection as wifi, 5G, 4G, 3G, 2G or unknown. getNetworkName
 * checks for a connected Wi-Fi SSID first and otherwise asks getNetworkType. getNetworkType reads
 * the data network type for the default data subscription, and when that type is LTE it lets
 * adjustFor5G replace it with 20 if the service state reports NR. Each per-subscription telephony
 * read falls back to the plain TelephonyManager value when it fails, and caught failures end in
 * the input type, 0 or null rather than an exception.
 */
package app.device

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.telephony.ServiceState
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.text.TextUtils

object NetworkProbe {
    /**
     * Returns 20 instead of networkType only on Android Q or later with READ_PHONE_STATE granted,
     * and only when the data subscription's service state text shows NR. In every other case,
     * including any exception, the input comes back unchanged. The MissingPermission lint is
     * suppressed because the permission is checked explicitly just below.
     */
    @SuppressLint("MissingPermission")
    fun adjustFor5G(context: Context, networkType: Int): Int {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q &&
            context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
        ) {
            try {
                var serviceState: ServiceState?
                val telephonyManger = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val subId = getDataSubscriptionId()
                // An invalid id (always the case below Android N) means there is no specific
                // subscription, so the device-wide service state is used.
                if (subId == SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                    serviceState = telephonyManger.serviceState
                } else {
                    try {
                        // getServiceStateForSubscriber is not public API, so it is looked up by
                        // reflection; any failure, such as the method being absent, drops back to
                        // the default serviceState.
                        val method = TelephonyManager::class.java.getDeclaredMethod("getServiceStateForSubscriber", Int::class.javaPrimitiveType)
                        method.isAccessible = true
                        serviceState = method.invoke(telephonyManger, subId) as ServiceState
                    } catch (e: Throwable) {
                        serviceState = telephonyManger.serviceState
                    }
                }
                if (serviceState == null) return networkType

                // NR status is read from the ServiceState text rather than a typed getter;
                // isNrActive searches that text for nrState markers.
                val nrInfo = serviceState.toString()
                if (isNrActive(nrInfo)) {
                    // 20 marks an active 5G (NR) connection
                    return 20
                }
            } catch (e: Exception) {
            }
        }
        return networkType
    }

    /**
     * Returns a TelephonyManager network type for the default data subscription, 0 if reading it
     * threw, or the 5G marker 20 when adjustFor5G upgrades an LTE type. Only LTE is passed on, so
     * a non-LTE value is never reported as 5G.
     */
    fun getNetworkType(context: Context): Int {
        var networkType: Int
        val telephonyManger = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        try {
            val subId = getDataSubscriptionId()
            if (subId == SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                networkType = telephonyManger.networkType
            } else {
                try {
                    // getDataNetworkType(int) is reached by reflection; if it is missing or fails,
                    // the device-wide networkType is used instead.
                    val method = TelephonyManager::class.java.getDeclaredMethod("getDataNetworkType", Int::class.javaPrimitiveType)
                    method.isAccessible = true
                    networkType = method.invoke(telephonyManger, subId) as Int
                } catch (e: Throwable) {
                    networkType = telephonyManger.networkType
                }
            }
        } catch (e: Throwable) {
            // 0 equals NETWORK_TYPE_UNKNOWN, which getNetworkName maps to "unknown".
            networkType = 0
        }
        if (networkType == TelephonyManager.NETWORK_TYPE_LTE) {
            networkType = adjustFor5G(context, networkType)
        }
        return networkType
    }

    fun getNetworkName(context: Context): String {
        var name: String
        // Any non-null SSID, even an empty one, counts as wifi and skips the cellular lookup
        // entirely.
        if (getWifiSsid(context) != null) {
            name = "wifi"
        } else {
            val type = getNetworkType(context)
            name = when (type) {
                TelephonyManager.NETWORK_TYPE_UNKNOWN -> {
                    "unknown"
                }
                // 20 has to be matched before the LTE range below, because it lies inside that
                // range and would otherwise read as 4G; LTE (13) falls through to "4G", while 20
                // stops here.
                20 -> {
                    "5G"
                }
                in TelephonyManager.NETWORK_TYPE_LTE..Int.MAX_VALUE -> {
                    "4G"
                }
                // Only these five types read as 3G; every other value below LTE, such as EDGE or
                // GPRS, falls to "2G".
                TelephonyManager.NETWORK_TYPE_EVDO_B,
                TelephonyManager.NETWORK_TYPE_UMTS,
                TelephonyManager.NETWORK_TYPE_HSPA,
                TelephonyManager.NETWORK_TYPE_HSDPA,
                TelephonyManager.NETWORK_TYPE_HSUPA -> {
                    "3G"
                }
                else -> {
                    "2G"
                }
            }
        }
        return name
    }

    /**
     * Below Android N the platform call is unavailable, so INVALID_SUBSCRIPTION_ID is returned and
     * callers use the device-wide TelephonyManager values.
     */
    fun getDataSubscriptionId(): Int {
        var subId = SubscriptionManager.INVALID_SUBSCRIPTION_ID
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            subId = SubscriptionManager.getDefaultDataSubscriptionId()
        }
        return subId
    }

    /**
     * Returns the SSID of a fully associated network (supplicant state COMPLETED) with surrounding
     * quotes removed, e.g. "\"Home\"" becomes "Home". Returns null when Wi-Fi is off, the service
     * is missing, association is incomplete or an exception is thrown.
     */
    fun getWifiSsid(context: Context): String? {
        try {
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
                    ?: return null
            if (wifiManager.isWifiEnabled) {
                val wifiInfo = wifiManager.connectionInfo
                if (wifiInfo.supplicantState != SupplicantState.COMPLETED) return null
                var ssid = wifiInfo.ssid
                // Each quote is stripped on its own, so a name quoted on one side only loses just
                // that one character.
                if (ssid.startsWith("\"")) {
                    ssid = ssid.removeRange(0, 1)
                }
                if (ssid.endsWith("\"")) {
                    ssid = ssid.removeRange(ssid.length - 1, ssid.length)
                }
                return ssid

            }
        } catch (e: Exception) {
        }
        return null

    }

    /**
     * True only for non-empty text containing nrState=NOT_RESTRICTED or nrState=CONNECTED; null or
     * empty text returns false.
     */
    fun isNrActive(nrInfo: String?): Boolean {
        return if (TextUtils.isEmpty(nrInfo)) {
            false
        } else nrInfo != null && (nrInfo.contains("nrState=NOT_RESTRICTED") || nrInfo.contains("nrState=CONNECTED"))
    }
}
