/*
 * Converts between dp and pixels using the display density, and reports screen size and status bar
 * height from the context's resources.
 */
package app.device

import android.content.Context

object DisplayUtils {
    val instance get() = this

  fun dpToPx(context: Context, dp: Float): Int {
    val density = context.resources.displayMetrics.density
    // Adding 0.5 rounds to nearest for positive values: 10 dp at density 2.75 gives 27.5 + 0.5 =
    // 28 px, while toInt truncates toward zero for negatives.
    return (dp * density + 0.5f).toInt()
  }

  fun dpToPxInt(context: Context, dp: Int): Int {
    val density = context.resources.displayMetrics.density
    return (dp * density + 0.5f).toInt()
  }

  fun pxToDp(context: Context, px: Float): Int {
    val density = context.resources.displayMetrics.density
    return (px / density + 0.5f).toInt()
  }

  fun getScreenWidth(context: Context): Int {
    return context.resources.displayMetrics.widthPixels
  }

  fun getScreenHeight(context: Context): Int {
    return context.resources.displayMetrics.heightPixels
  }

  fun getTopBarHeight(ctx: Context): Int = getStatusBarHeight(ctx)

  fun getStatusBarHeight(ctx: Context): Int {
    var result = 0
    // getIdentifier returns 0 when the resource is absent, so the height then stays 0.
    val resId = ctx.resources.getIdentifier("status_bar_height", "dimen", "android")
    if (resId > 0) {
      result = ctx.resources.getDimensionPixelSize(resId)
    }
    return result
  }
}
