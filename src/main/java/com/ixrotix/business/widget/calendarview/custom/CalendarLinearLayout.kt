/*
 * A LinearLayout that answers CalendarLayout's ScrollCondition check through a lambda supplied by
 * the caller.
 */
package com.ixrotix.business.widget.calendarview.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.ixrotix.business.widget.calendarview.CalendarLayout.ScrollCondition

class CalendarLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), ScrollCondition {

    private var scrollCallback: (() -> Boolean)? = null

    /**
     * With no callback set, scrolling is allowed. Otherwise the callback runs on every call and
     * its result decides.
     */
    override fun canScroll(): Boolean = scrollCallback?.invoke() ?: true

    fun setScrollCallback(callback: () -> Boolean) {
        scrollCallback = callback
    }
}
