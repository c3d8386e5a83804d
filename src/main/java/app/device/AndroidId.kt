/*
 * Reads the value stored under the ANDROID_ID key through the content resolver of the application
 * held by AppHolder; the result can be null.
 */
package app.device

import android.annotation.SuppressLint
import android.provider.Settings
import app.context.AppHolder

@SuppressLint("HardwareIds")
object AndroidId {
    val instance get() = this

  fun getAndroidId(): String? {
    return Settings.System.getString(
      AppHolder.instance.getApp().contentResolver, Settings.Secure.ANDROID_ID)
  }

}
