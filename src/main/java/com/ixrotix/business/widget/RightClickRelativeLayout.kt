/*
 * Splits touches on this layout by horizontal position. A press that starts right of width ×
 * rightRate is taken by the layout itself, and its release calls RightClickListener. Presses that
 * start further left go to the children as usual.
 */
package com.ixrotix.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import com.alvotec.core.log.L

class RightClickRelativeLayout : RelativeLayout {
    interface RightClickListener {
        fun onRightClick()
    }

    private var rightClickListener: RightClickListener? = null
    /**
     * With width 1000 and the default 0.8, any x above 800 counts as the right zone; x exactly 800
     * does not.
     */
    var rightRate: Double = 0.8 //判断为右边区域的比率，默认宽度百分之80以右为右边区域

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    fun setRightClickListener(listener: RightClickListener?) {
        rightClickListener = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {//如果刚按下的事件点击在右区直接消费，
            // Returning true without super keeps children from ever seeing this gesture; its later
            // events still pass through super below.
            return if (ev.x - (width * rightRate) > 0) {
                true//直接消耗掉事件
            } else
                super.dispatchTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_UP -> {//在最后手指抬起的时机判断是否，是右区，
                // Measured width is used here, against width in dispatchTouchEvent. The listener
                // fires only on ACTION_UP in the right zone, and a release on the left goes to the
                // normal click handling.
                return if (ev.x - (measuredWidth * rightRate) > 0) {
                    L.debug(" click right ", "onTouchEvent")
                    rightClickListener?.onRightClick()

                    true
                } else {
                    L.debug(" click left ", "onTouchEvent")
                    super.onTouchEvent(ev)
                }
            }
        }

        return super.onTouchEvent(ev)
    }

}
