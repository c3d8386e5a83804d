/*
 * Undoes a user font scale in place on an activity's resources, setting fontScale back to 1 and
 * dividing scaledDensity by the old scale.
 */
package app.device

import android.app.Activity

object FontScaleHelper {
    val instance get() = this
  fun resetFontScale(activity: Activity) {
    val resources = activity.resources
    if (resources != null) {
      try {
        if (resources.configuration.fontScale != 1f) {
          val fontScale = resources.configuration.fontScale
          resources.configuration.fontScale = 1f
          // For example, fontScale 1.3 with scaledDensity 3.9 gives 3.0; any error here is
          // swallowed.
          resources.displayMetrics.scaledDensity = resources.displayMetrics.scaledDensity / fontScale
        }
      } catch (ignore: Throwable) {
        // failures while resetting the font scale are ignored
      }
    }
  }
}
