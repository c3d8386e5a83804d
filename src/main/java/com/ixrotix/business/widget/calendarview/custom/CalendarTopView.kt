/*
 * A top bar that inflates its layout with a left image, a centre text and a right image. It hands
 * these out through getters so callers can set the title and attach their own click handling.
 */
package com.ixrotix.business.widget.calendarview.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.selvabex.huileya.R.id as IdRes2
import app.drawable2.LayoutResources

class CalendarTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val ivLeft: ImageView
    private val tvCenter: TextView
    private val ivRight: ImageView

    fun getIvLeft(): ImageView = ivLeft
    fun getTvCenter(): TextView = tvCenter
    fun getIvRight(): ImageView = ivRight

    /**
     * The getters above only read fields assigned here, and these fields are set once at
     * construction.
     */
    init {
        // Because the root is this layout, the found views are its own children.
        val root = LayoutInflater.from(context).inflate(LayoutResources.v_calendar_top, this)
        ivLeft = root.findViewById(IdRes2.iv_left)
        tvCenter = root.findViewById(IdRes2.tv_center)
        ivRight = root.findViewById(IdRes2.iv_right)
    }
}
