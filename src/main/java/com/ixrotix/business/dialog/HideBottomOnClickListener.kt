/*
 * Click listener that makes the given bottom bar INVISIBLE on any click, so it keeps its layout
 * space.
 */
package com.ixrotix.business.dialog

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

internal class HideBottomOnClickListener(private val clBottom: ConstraintLayout): View.OnClickListener {
    override fun onClick(v: View?) {
        clBottom.visibility = View.INVISIBLE
    }
}
