/*
 * Inflates a label row with a label, a message and a divider, exposed as public fields for callers
 * to fill or hide. It has no logic of its own.
 */
package com.ixrotix.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvabex.huileya.R

class RefundTypeLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    val tvLabel: TextView

    val tvMessage: TextView

    /**
     * Exposed so callers can hide the divider, for example on the last row.
     */
    val divider:View
    init {
        LayoutInflater.from(context).inflate(R.layout.v_refund_type_label, this)
        tvLabel = findViewById(R.id.tv_label)
        tvMessage =findViewById(R.id.tv_message)
        divider = findViewById(R.id.v_divider)
    }
}
