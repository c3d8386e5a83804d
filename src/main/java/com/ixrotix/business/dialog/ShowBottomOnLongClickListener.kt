/*
 * Long-click listener that shows the bottom bar and returns true, which consumes the event so no
 * normal click follows.
 */
package com.ixrotix.business.dialog

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

internal class ShowBottomOnLongClickListener(private val clBottom: ConstraintLayout): View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        clBottom.visibility = View.VISIBLE
        return true
    }
}
