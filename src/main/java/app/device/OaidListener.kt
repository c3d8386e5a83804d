/*
 * Receives the MDID SDK result, reads the OAID whatever isSupport says, and posts the callback
 * with a null IMEI onto DeviceIdHelper's main-thread handler.
 */
package app.device

import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier

class OaidListener(
  private val callback: (oaid: String?, imei: String?, androidId: String?) -> Unit,
  private val androidId: String?
) : IIdentifierListener {
  override fun OnSupport(isSupport: Boolean, supplier: IdSupplier) {
    val oaid = supplier.oaid
    DeviceIdHelper.getHandler().post {
      callback.invoke(oaid, null, androidId)
    }
  }
}
