/*
 * Measures the soft keyboard with an invisible popup that is zero pixels wide, fills the height
 * and resizes above the input method. On each global layout of its content view, the gap between
 * the display height and the bottom of the window's visible frame becomes the keyboard height.
 * Changes are reported together with the current orientation. show waits for the activity window's
 * token by posting to rootView; release cancels that post, drops the listener, detaches the layout
 * listener and dismisses the popup.
 */
package app.keyboard

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow

/**
 * 用完要手动调用[release]释放Window
 */
class KeyboardPopup(private val activity: Activity) : PopupWindow(activity) {
    /**
     * popup的内容View，通过它的可见区域计算键盘高度
     */
    private val contentView: View
    private val rootView: View
    private var keyboardHeight = 0
    var listener: KeyboardHeightListener? = null
    /**
     * Held in a field so release can remove this same Runnable from rootView's queue.
     */
    private val showRunnable = Runnable { this.showNow() }
    private val layoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                updateKeyboardHeight()
            }
        }

    init {
        contentView = android.view.View(activity)
        rootView = activity.findViewById(android.R.id.content)
        setContentView(contentView)
        // ADJUST_RESIZE shrinks the popup window above the keyboard, which moves the bottom of its
        // visible frame up.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // 监听布局变化来计算键盘高度
        contentView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun show() {
        if (isShowing) {
            return
        }
        // Before the activity window is attached, rootView has no token to add the popup with, so
        // the show is posted to run later.
        if (rootView.windowToken != null) showNow() else rootView.post(showRunnable)
    }

    fun release() {
        rootView.removeCallbacks(showRunnable)
        listener = null
        contentView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        dismiss()
    }

    /**
     * 根据可见区域计算键盘高度，变化时通知
     */
    private fun updateKeyboardHeight() {
        val screenSize = Point()
        activity.windowManager.defaultDisplay.getSize(screenSize)
        val rect = Rect()
        contentView.getWindowVisibleDisplayFrame(rect)
        val orientation: Int = this.orientation
        // For example, a display height of 2000 and a frame bottom of 1200 give 800; a bottom past
        // the display height counts as 0.
        val i = if (rect.bottom > screenSize.y) 0 else screenSize.y - rect.bottom
        // Only changes are reported; 0 means the keyboard is hidden.
        if (keyboardHeight != i) {
            if (i == 0) {
                //键盘收起
                keyboardHeight = 0
                notifyKeyboardHeight(keyboardHeight, orientation)
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                keyboardHeight = i
                notifyKeyboardHeight(keyboardHeight, orientation)
            } else {
                keyboardHeight = i
                notifyKeyboardHeight(keyboardHeight, orientation)
            }
        }
    }

    private val orientation: Int
        /**
         * @return 屏幕方向
         */
        get() =
            activity.resources.configuration.orientation

    private fun notifyKeyboardHeight(keyboardHeigh: Int, orientation: Int) {
        listener?.onKeyboardHeightChanged(keyboardHeigh, orientation)
    }

    private fun showNow() {
        // 透明背景
        setBackgroundDrawable(ColorDrawable(0))
        showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0)
    }

}
