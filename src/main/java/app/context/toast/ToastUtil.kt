package app.context.toast

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Toast
import androidx.annotation.StringRes
import app.context.AppHolder

/**
 * The app's one toast helper. Every form the code calls (show, showToast, showRes, showText,
 * showError...) shows a system toast with the application context; calls off the main thread are
 * posted to it.
 */
object ToastUtil {
    val instance get() = this

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    @JvmOverloads
    fun show(text: CharSequence?, duration: Int = Toast.LENGTH_SHORT) {
        showInner(text, duration, null, 0)
    }

    @JvmStatic
    @JvmOverloads
    fun show(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
        show(AppHolder.app.getString(resId), duration)
    }

    @JvmStatic
    fun showToast(text: CharSequence?) = show(text)

    /**
     * The second argument is either a Gravity (showToast("...", Gravity.CENTER)) or a drawable
     * resource shown above the text (showToast(msg, DrawableResources.ic_toast)); resource ids carry
     * a package byte, gravities do not.
     */
    @JvmStatic
    fun showToast(text: CharSequence?, gravityOrIcon: Int) {
        if (gravityOrIcon ushr 24 != 0) {
            showInner(text, Toast.LENGTH_SHORT, null, gravityOrIcon)
        } else {
            showInner(text, Toast.LENGTH_SHORT, gravityOrIcon, 0)
        }
    }

    @JvmStatic
    fun showToast(@StringRes resId: Int) = show(resId)

    @JvmStatic
    fun showRes(@StringRes resId: Int) = show(resId)

    @JvmStatic
    fun showResToast(@StringRes resId: Int) = show(resId)

    @JvmStatic
    fun showToastRes(@StringRes resId: Int) = show(resId)

    @JvmStatic
    fun showText(text: CharSequence?) = show(text)

    @JvmStatic
    fun showTextToast(text: CharSequence?) = show(text)

    @JvmStatic
    fun showError(text: CharSequence?) = show(text)

    @JvmStatic
    fun showWarning(text: CharSequence?) = show(text, Toast.LENGTH_LONG)

    /**
     * Shows the text at the bottom, yOffsetDp above the edge.
     */
    @JvmStatic
    fun showAtBottom(text: CharSequence?, yOffsetDp: Float) {
        val px = (yOffsetDp * AppHolder.app.resources.displayMetrics.density + 0.5f).toInt()
        showInner(text, Toast.LENGTH_SHORT, Gravity.BOTTOM, 0, px)
    }

    private fun showInner(text: CharSequence?, duration: Int, gravity: Int?, iconRes: Int, yOffset: Int = 0) {
        if (text.isNullOrEmpty()) {
            return
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { showInner(text, duration, gravity, iconRes, yOffset) }
            return
        }
        val context = AppHolder.app
        val toast = Toast.makeText(context, text, duration)
        if (gravity != null) {
            toast.setGravity(gravity, 0, yOffset)
        }
        if (iconRes != 0) {
            val textView = android.widget.TextView(context)
            textView.text = text
            textView.gravity = Gravity.CENTER
            textView.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0)
            @Suppress("DEPRECATION")
            toast.view = textView
            toast.setGravity(Gravity.CENTER, 0, 0)
        }
        toast.show()
    }
}
