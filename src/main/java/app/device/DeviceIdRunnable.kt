/*
 * Posted on the main-thread handler by DeviceIdHelper.getIds below API 29, it calls the callback
 * with a null OAID, the IMEI read at run time and the Android ID captured before posting.
 */
package app.device

import android.content.Context

internal class DeviceIdRunnable(
  private val callback: (oaid: String?, imei: String?, androidId: String?) -> Unit,
  private val context: Context,
  private val androidId: String?
) : Runnable {
  override fun run() {
    callback.invoke(null, DeviceIdHelper.readDeviceId(context), androidId)
  }
}
