/*
 * Collects device identifiers and hands them to a callback on the main thread. getIds reads the
 * Android ID first. On API 29 and above it then starts the MDID SDK, whose OaidListener posts the
 * OAID through this object's main-looper handler. Below 29 it posts a DeviceIdRunnable that reads
 * the IMEI. Each path fills only one of oaid and imei and leaves the other null.
 */
package app.device

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import com.bun.miitmdid.core.MdidSdkHelper

@Suppress("DEPRECATION")
object DeviceIdHelper {
    val instance get() = this

  private val handler = Handler(Looper.getMainLooper())

  /**
   * Returns null on API 29 and above, reads TelephonyManager.imei on API 26 to 28 and deviceId on
   * lower levels; it also returns null when no TelephonyManager is available.
   */
  fun getImei(context: Context): String? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
      || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      null
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      @SuppressLint("HardwareIds")
      val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
      tm?.imei
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      @SuppressLint("HardwareIds")
      val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
      tm?.deviceId
    } else {
      @SuppressLint("HardwareIds")
      val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
      tm?.deviceId
    }
  }

  fun getIds(context: Context, callback: (
    oaid: String?,
    imei: String?,
    androidId: String?
  ) -> Unit) {
    val androidId = AndroidId.getAndroidId()
    // An init error thrown by initMdidSdk surfaces here synchronously, and the callback is then
    // never called.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      initMdidSdk(androidId, context, callback)
    } else {
      handler.post(DeviceIdRunnable(callback, context, androidId))
    }
  }

  /**
   * Lets DeviceIdRunnable read the IMEI at run time instead of when it is posted.
   */
  internal fun readDeviceId(context: Context) = getImei(context)

  /**
   * Shared so that OaidListener posts its result on the same main-looper handler as the pre-29
   * path.
   */
  internal fun getHandler(): Handler = handler

  fun initMdidSdk(
    androidId: String?,
    context: Context,
    callback: (oaid: String?, imei: String?, androidId: String?) -> Unit
  ) {
    // Each of the four codes below throws IllegalStateException with its message; any other return
    // value ends normally and leaves the result to OaidListener.
    val nError = MdidSdkHelper.InitSdk(context, true, OaidListener(callback, androidId))
    // error codes returned by MdidSdkHelper.InitSdk
    when (nError) {
      1008611 -> {
        throw IllegalStateException("device vendor not support MdidSdk")
      }
      1008612 -> {
        throw IllegalStateException("device not support MdidSdk")
      }
      1008613 -> {
        throw IllegalStateException("device load configuration file error")
      }
      1008615 -> {
        throw IllegalStateException("MdidSdk reflect call fail")
      }
      else -> Unit
    }
  }

}
