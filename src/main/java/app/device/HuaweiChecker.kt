/*
 * Reports whether Build.MANUFACTURER equals huawei ignoring case, so HUAWEI matches too.
 */
package app.device

import android.os.Build

object HuaweiChecker {
    val instance get() = this

  fun isHuawei(): Boolean {
    return Build.MANUFACTURER.lowercase() == "huawei"
  }
}
