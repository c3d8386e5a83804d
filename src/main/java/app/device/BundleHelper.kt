/*
 * Sets a bundle's class loader to the given context's class loader on API level 29 only; other
 * levels and a null bundle are left untouched.
 */
package app.device

import android.content.Context
import android.os.Build
import android.os.Bundle

object BundleHelper {
    val instance get() = this
  fun fixClassLoader(context: Context, bundle: Bundle?) {
    if (Build.VERSION.SDK_INT == 29) {
      bundle?.classLoader = context.classLoader
    }
  }
}
