/*
 * A bottom navigation bar that inflates one framed NavigatorItem per entry in selectedAnimations,
 * places the items along the bottom edge and reports taps by index. Each item's DoubleClickView
 * forwards single taps to itemClickCallback and double taps to longClickCallback. onMeasure splits
 * the width evenly over areas. onLayout places items left to right, or splits them between the two
 * edges when mirrored. setSelected rebinds every item with its selected or unselected animation.
 */
package com.ixrotix.business.widget.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.context.AppHolder
import app.device.DisplayUtils
import app.ui.util.getString
import com.selvabex.huileya.R

class NavigatorLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    private var itemClickCallback: ((Int) -> Unit)? = null
    private var longClickCallback: ((Int) -> Unit)? = null
    /**
     * This is fixed at 3, independent of the array sizes, and is only used to compute areas.
     */
    private var tabCount = 3
    var mirrored = false
    /**
     * Mirrored reserves one extra equal-width area, so with three tabs each item gets a quarter of
     * the width instead of a third.
     */
    private val areas: Int
        get() = if (mirrored) tabCount + 1 else tabCount
    val naviWhiteHeight get() = height
    private val items: MutableList<FrameLayout> = mutableListOf()

    init {
        val inflate = LayoutInflater.from(context)
        // The loop count comes from selectedAnimations, so unselectedAnimations and tabNames need
        // at least as many entries.
        for (i in selectedAnimations.indices) {
            // It is inflated with attachToRoot false so that the FrameLayout itself is returned
            // and kept in items before addView attaches it.
            val inflate1 = inflate.inflate(R.layout.l_navigator_item, this, false) as FrameLayout
            items.add(inflate1)
            addView(inflate1)
            val tvItem = inflate1.findViewById<NavigatorItem>(R.id.navi_item)
            tvItem.setIconGravity(Gravity.BOTTOM)
            tvItem.setRedNumTranslation(0f, redNumOffset.toFloat())
            // Only tab 0 starts selected and plays its selected animation; the other tabs play
            // their unselected one.
            if (i == 0) {
                tvItem.isSelected = true
                tvItem.bind("navigator/", selectedAnimations[i], tabNames[i])
            } else {
                tvItem.bind("navigator/", unselectedAnimations[i], tabNames[i])
            }
            tvItem.setIsShowRedNum(false)
            // Each lambda captures its own i, so a tap on the third span reports 2.
            inflate1.findViewById<DoubleClickView>(R.id.v_click_span).apply {
                setOnItemClickListener {
                    itemClickCallback?.invoke(i)
                }
                setOnDoubleClickListener {
                    longClickCallback?.invoke(i)
                }
            }

        }

        // A ViewGroup skips its own drawing by default; this turns drawing back on.
        setWillNotDraw(false)
    }

    fun setItemClickCallBack(itemCallback: (Int) -> Unit) {
        itemClickCallback = itemCallback
    }

    fun setLongClickCallBack(longCallback: (Int) -> Unit) {
        longClickCallback = longCallback
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // With three tabs, tabHalfCount is 1, so index 0 is placed from the left edge and index 2
        // (k = 3 - 0 - 1) from the right edge, each aligned to the bottom; at a width of 1080 they
        // span 0–270 and 810–1080.
        if (mirrored) {
            val tabHalfCount = selectedAnimations.size / 2
            var left = 0
            var right: Int
            for (i in 0 until tabHalfCount) {
                val childWidth = items[i].measuredWidth
                val childHeight = items[i].measuredHeight
                right = left + childWidth
                items[i].layout(left, measuredHeight - childHeight, right, measuredHeight)
                left = right
            }
            right = measuredWidth
            for (i in 0 until tabHalfCount) {
                var k = selectedAnimations.size - i - 1
                val width = items[k].measuredWidth
                val height = items[k].measuredHeight
                val left = right - width
                items[k].layout(left, measuredHeight - height, right, measuredHeight)
                right = left
            }
            return
        }
        // Items are placed edge to edge from the left and aligned to the bottom; at a width of
        // 1080 the three 360-wide items span 0–360, 360–720 and 720–1080.
        var left = 0
        var right: Int
        for (i in selectedAnimations.indices) {
            val width = items[i].measuredWidth
            val height = items[i].measuredHeight
            right = left + width
            items[i].layout(left, measuredHeight - height, right, measuredHeight)
            left = right

        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // For example, a measured width of 1080 gives 360 per item, or 270 when mirrored; integer
        // division drops any remainder.
        val widthSpec = MeasureSpec.makeMeasureSpec(measuredWidth / areas, MeasureSpec.EXACTLY)
        val heightSpec = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
        items.forEach {
            it.measure(widthSpec, heightSpec)
            // The second pass fixes each item to the width it reported in the first pass.
            val widthSpec = MeasureSpec.makeMeasureSpec(it.measuredWidth, MeasureSpec.EXACTLY)
            it.measure(widthSpec, heightSpec)
        }
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    fun setRedNum(index: Int, redNum: Int) {
        // An index at or above items.size is ignored.
        if (index < items.size) {
            items[index].findViewById<NavigatorItem>(R.id.navi_item).setRedNum(redNum)
        }
    }

    fun setSelected(position: Int) {
        items.forEachIndexed { i, tab ->
            val tvItem = tab.findViewById<NavigatorItem>(R.id.navi_item)
            // A position out of range leaves every tab unselected; bind restarts the animation of
            // every tab on each call.
            if (position != i) {
                tvItem.isSelected = false
                tvItem.bind("navigator/", unselectedAnimations[i], tabNames[i])
            } else {
                tvItem.bind("navigator/", selectedAnimations[i], tabNames[i])
                tvItem.isSelected = true
            }
        }
    }

    companion object {
        val selectedAnimations = arrayOf(
                "navigator/home_select.json",
                "navigator/course_select.json",
                "navigator/person_select.json"
        )
        private val unselectedAnimations = arrayOf(
                "navigator/home_unselect.json",
                "navigator/course_unselect.json",
                "navigator/person_unselect.json"
        )
        private val tabNames = arrayOf(
                getString(R.string.home_page),
                getString(R.string.learn),
                getString(R.string.mine)
        )
        private val redNumOffset = DisplayUtils.dpToPx(AppHolder.app, 4f)
    }
}
