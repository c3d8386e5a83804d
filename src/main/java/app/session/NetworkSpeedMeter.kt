/*
 * Measures the app's receive speed from TrafficStats byte counts for its uid between measureSpeed
 * calls, with the first interval starting at construction. Each call makes its sample the baseline
 * for the next.
 */
package app.session

import android.net.TrafficStats
import app.context.AppHolder
import app.device.DecimalFormatter

class NetworkSpeedMeter {
    private var lastRxBytes: Long = 0
    private var lastTimeMillis: Long = 0

    init {
        lastRxBytes = TrafficStats.getUidRxBytes(AppHolder.getApp().applicationInfo.uid)
        lastTimeMillis = System.currentTimeMillis()
    }

    fun measureSpeed(): String {
        return try {
            val currentRxBytes: Long =
                TrafficStats.getUidRxBytes(AppHolder.getApp().applicationInfo.uid)
            val currentTimeMillis = System.currentTimeMillis()
            val timeDiffSeconds = (currentTimeMillis - lastTimeMillis) / 1000.0f
            val rxBytesDiff = currentRxBytes - lastRxBytes
            val kb = rxBytesDiff / 1000.0f
            // Within one millisecond the interval is zero, so the raw kilobytes are used as the
            // speed.
            val rxSpeedInKB = if (timeDiffSeconds > 0) {
                kb / timeDiffSeconds
            } else {
                kb
            }
            lastRxBytes = currentRxBytes
            lastTimeMillis = currentTimeMillis
            // Units are 1000-based: 1,500,000 bytes over 2 s gives 750 KB/s, which is above 500,
            // so 0.75 MB/S is formatted.
            if (rxSpeedInKB > 500.0f) {
                val mb = rxSpeedInKB / 1000.0f
                DecimalFormatter.format2(mb) + "MB/S"
            } else {
                DecimalFormatter.format2(rxSpeedInKB) + "KB/S"
            }
        } catch (e: java.lang.Exception) {
            "0KB/S"
        }
    }
}
