/*
 * Screen-size and unit helpers plus two window setups; the dp and sp conversions read the system
 * display metrics rather than any Context, and the window functions do nothing for a null window.
 */
package app.ui.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.WindowManager

@SuppressLint("InternalInsetResource", "DiscouragedApi")
fun Context.getStatusBarHeight(): Int {
    var result = 0
    try {
        // An unknown name gives id 0, which makes getDimensionPixelSize throw; the catch then
        // leaves the result at 0.
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        result = resources.getDimensionPixelSize(resourceId)
    } catch (e: Exception) {
        // ignore
    }
    return result
}

fun Context.getScreenWidth(): Int {
    return resources.displayMetrics.widthPixels
}

fun Context.getScreenHeight(): Int {
    return resources.displayMetrics.heightPixels
}

/**
 * dp to px
 */
fun dpToPx(dp: Int): Int {
    // Truncates toward zero: at density 2.75, 1 dp gives 2 px here, while dpToPxDensity gives 3.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
}

fun dpToPxFloat(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp,
        Resources.getSystem().displayMetrics
    )
}


/** 密度比例
 * dp to px
 */
fun dpToPxDensity(dp: Int): Int {
    // Rounds half up by adding 0.5 before truncating.
    return (Resources.getSystem().displayMetrics.density * dp + 0.5f).toInt()
}

/**
 * sp to px
 */
fun spToPx(sp: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, sp.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
}

fun setStatusBarTransparent(window: Window?, lightStatusBar: Boolean = false) {
    window?.run {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Required for the statusBarColor set below to take effect.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // This assignment replaces all earlier flags and lets content lay out under the status
            // bar.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (lightStatusBar) {
                    decorView.systemUiVisibility =
                        decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    decorView.systemUiVisibility =
                        decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
            }

            // Since the flags were replaced above, a false lightStatusBar already leaves the light
            // flag off on M through O-MR1; on P and later this repeats the set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (lightStatusBar) {
                    decorView.systemUiVisibility =
                        decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }
            statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Before Lollipop only the translucent status flag is used; below KitKat nothing
            // changes.
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }
}

fun setFullScreen(window: Window?,lightStatusBar: Boolean) {
    window?.run {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Only LAYOUT_STABLE remains, so unlike setStatusBarTransparent, content is not laid
            // out under the status bar.
            decorView.systemUiVisibility =View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            //适配刘海屏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

                val lp = attributes
                // Clears the SHORT_EDGES bit: SHORT_EDGES (1) becomes DEFAULT (0) and ALWAYS (3)
                // becomes NEVER (2).
                lp.layoutInDisplayCutoutMode =
                    lp.layoutInDisplayCutoutMode and WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES.inv()
                // Reassigning attributes is what makes the window apply the changed mode.
                attributes = lp
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (lightStatusBar) {
                    decorView.systemUiVisibility =
                        decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }else{
                    decorView.systemUiVisibility =
                        decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
            }
            statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }
}
