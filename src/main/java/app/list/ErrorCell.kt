/*
 * Error row for the list adapter: callers set position, texts, retry listener and background
 * first, onCreateViewHolder records the screen width and parent height, and onBindViewHolder sizes
 * the row to fill the screen below the previous item before applying those settings.
 */
package app.list

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.context.ResIds
import com.selvabex.huileya.R.id as ViewIds
import app.device.DisplayUtils
import com.alvotec.core.easy.BaseRecyclerViewHolder

class ErrorCell : BaseContentProvider(Any()) {
    private var retryListener: View.OnClickListener? = null
    /**
     * Kept across binds, so when the previous item has no bound view the last computed value is
     * reused, starting at 0.
     */
    private var remainingHeight = 0
    private var statusBarHeight = 0
    private var parentHeight = 0
    private var position = 0
    private var errorText: String? = null
    private var retryText: String? = null;
    /**
     * -1 here and in backgroundResId means unset, and that step of binding is skipped.
     */
    private var backgroundColor: Int = -1
    private var backgroundResId: Int = -1

    private var width = -1

    private var errorLayoutRes = -1

    fun setPosition(int: Int) {
        position = int
    }

    override fun getItemType(): Int {
        return -2147483646
    }

    fun setRetryListener(listener: View.OnClickListener?) {
        retryListener = listener
    }

    fun setRetryText(text: String?) {
        retryText = text;
    }

    fun setErrorText(text: String?) {
        errorText = text;
    }

    fun setBackgroundColor(color: Int) {
        backgroundColor = color
    }

    fun setBackgroundResId(resId: Int) {
        backgroundResId = resId
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        // statusBarHeight receives the screen width, which becomes the row width while width is
        // -1.
        statusBarHeight = DisplayUtils.getScreenWidth(parent.context)
        parentHeight = parent.height
        if (errorLayoutRes != -1) {
            return createHolder(errorLayoutRes, parent)
        }
        return createHolder(ResIds.common_error_cell, parent)
    }

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        // Fill the screen space left below the preceding item
        if (position > 0) {
            getAdapter()?.getItem(position - 1)?.getHolder()?.itemView?.let {
                val top = it.bottom
                // Example: a screen height of 2000 and a previous item ending at 600 give a
                // 1400-pixel row; a result of 0 or less falls back to parentHeight.
                remainingHeight = DisplayUtils.getScreenHeight(it.context) - top
            }
        }
        val height = if (remainingHeight > 0) remainingHeight else parentHeight
        var params = if (width == -1) {
            LinearLayout.LayoutParams(statusBarHeight.toInt(), height)
        } else {
            LinearLayout.LayoutParams(width, height)
        }
        viewHolder.itemView.layoutParams = params
        viewHolder.bindClickListener(ViewIds.tv_retry, retryListener)
        // Texts replace the layout's own only when non-empty.
        if (!TextUtils.isEmpty(errorText)) {
            viewHolder.setTextAt(ViewIds.tv_error, errorText!!)
        }

        if (!TextUtils.isEmpty(retryText)) {
            viewHolder.setTextAt(ViewIds.tv_retry, retryText!!)
        }
        if (backgroundColor != -1) {
            viewHolder.itemView.setBackgroundColor(backgroundColor)
        }
        // Runs after the color, so a set resource replaces any color background.
        if (backgroundResId != -1) {
            viewHolder.itemView.setBackgroundResource(backgroundResId)
        }
    }
}
