/*
 * List cell shown when a list has no content. It is configured through setters before binding and
 * drawn with either a custom layout or the shared empty cell. Fields left at -1 count as unset and
 * are skipped when binding. Each bind sizes the cell to the screen width and to the space below
 * the header rows. It also registers a layout listener on the parent that resizes the cell
 * whenever the parent lays out again.
 */
package app.list

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.context.ResIds
import com.selvabex.huileya.R.id as ViewIds
import app.device.DisplayUtils
import app.ui.util.getString2
import com.alvotec.core.easy.BaseRecyclerViewHolder

class EmptyStateProvider : BaseContentProvider(Any()) {

    /**
     * Screen width taken in createViewHolder, used as the cell width when itemWidth is unset.
     */
    private var defaultWidth = 0
    private var itemWidth = -1
    private var layoutRes = -1
    private var iconRes = -1
    private var tipText: String? = null
    private var tipTextColor = -1
    private var backgroundRes = -1
    private var backgroundColor = -1

    //行头
    private var headerCount = 0

    fun setBackgroundColor(color: Int) {
        backgroundColor = color
    }

    fun setBackgroundRes(res: Int) {
        backgroundRes = res
    }

    private var layoutListener: View.OnLayoutChangeListener? = null

    fun layoutItem(viewHolder: BaseRecyclerViewHolder) {
        val itemHeight = computeItemHeight()
        val itemLayoutParams = if (itemWidth == -1) {
            LinearLayout.LayoutParams(defaultWidth, itemHeight)
        } else {
            LinearLayout.LayoutParams(itemWidth, itemHeight)
        }
        itemLayoutParams.gravity = Gravity.CENTER
        viewHolder.itemView.layoutParams = itemLayoutParams
        // The listener is created only once. On later binds its earlier registration is removed
        // first, so the add below does not register it twice on the same parent.
        if (layoutListener != null) {
            parentGroup()?.removeOnLayoutChangeListener(layoutListener)
        } else {
            // Keeps the item height in sync with the parent's height
            layoutListener = object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    val targetHeight = computeItemHeight()
                    val curParams = viewHolder.itemView.layoutParams
                    // Only a changed height triggers requestLayout, which keeps the listener from
                    // looping on its own layout pass.
                    if (targetHeight != curParams.height) {
                        curParams.height = targetHeight
                        viewHolder.itemView.requestLayout()
                    }
                }
            }
        }
        parentGroup()?.addOnLayoutChangeListener(layoutListener)
    }

    fun setHeaderCount(count: Int) {
        headerCount = count
    }

    fun setIconRes(res: Int) {
        // A zero resource is ignored and keeps any icon that was set before.
        if (res != 0) {
            iconRes = res
        }
    }

    fun setTipTextRes(res: Int) {
        // Passing -1 clears the tip, so the layout's own text stays. Any other value is resolved
        // to a string.
        tipText = if (res == -1) null else res.getString2()
    }

    fun setTipText(text: String?) {
        tipText = text
    }

    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        defaultWidth = DisplayUtils.instance.getScreenWidth(parent.context)
        // A layoutRes of -1 picks the shared empty cell layout.
        return when (layoutRes) {
            -1 -> createViewHolder(ResIds.common_empty_cell, parent)
            else -> createViewHolder(layoutRes, parent)
        }
    }

    override fun bindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        layoutItem(viewHolder)
        if (tipText != null) {
            (viewHolder.getView(ViewIds.empty_tip_text) as TextView?)?.text = tipText
        }
        if (tipTextColor != -1) {
            (viewHolder.getView(ViewIds.empty_tip_text) as TextView?)?.setTextColor(tipTextColor)
        }
        if (iconRes != -1) {
            (viewHolder.getView(ViewIds.empty_tip_icon) as ImageView?)?.setImageResource(iconRes)
        }
        if (backgroundColor != -1) {
            viewHolder.itemView.setBackgroundColor(backgroundColor)
        }
        // This is applied after the color, so a background resource replaces a background color
        // when both are set.
        if (backgroundRes != -1) {
            viewHolder.itemView.setBackgroundResource(backgroundRes)
        }
    }

    // Space left below the header rows, or the whole parent height when there is none
    fun computeItemHeight(): Int {
        // Takes the item at index headerCount - 1 as the bottom of the header rows.
        val headView = if (headerCount > 0) adapter()?.getItem(headerCount - 1)?.viewHolder()?.itemView else null
        val headOffset = parentGroup()?.let { list ->
            if (headView != null) {
                val relativeBottom = headView.bottom
                list.height - relativeBottom
            } else 0
        } ?: 0
        // For a parent 1200 high whose header ends at 400, the height is 800. If the header ends
        // at or past 1200, the offset is 0 or less and the full 1200 is used.
        val fixedOffset = if (headOffset > 0) headOffset else parentGroup()?.height ?: 0
        return fixedOffset
    }

    override fun getViewType(): Int {
        return -2147483647
    }
}
