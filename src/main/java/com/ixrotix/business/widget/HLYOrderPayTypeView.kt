/*
 * Shows one payment-option row, inflated from a layout, with an icon, a name, a check box and a
 * child container. The icon and name come from XML attributes. The check box is display-only; its
 * state is set from code by HLYOrderPayTypeViewUniteChecker.
 */
package com.ixrotix.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.selvabex.huileya.R

class HLYOrderPayTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.v_hly_order_pay_type, this)
    }
    /**
     * Kotlin runs property initializers and init blocks in declaration order, so these lookups
     * must stay below the inflating init block or they would find nothing.
     */
    val ivIcon = findViewById<ImageView>(R.id.iv_icon)
    val tvName = findViewById<TextView>(R.id.tv_name)
    val cbCheck = findViewById<CheckBox>(R.id.cb_check).apply {
        // The box does not take taps, which leaves them to the row, and its checked state changes
        // only from code.
        isEnabled = false
        isClickable = false
    }
    val flChildContainer = findViewById<FrameLayout>(R.id.fl_child)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HLYOrderPayTypeView)

        typedArray.getDrawable(R.styleable.HLYOrderPayTypeView_hlyoptv_icon_res)?.let {
            ivIcon.setImageDrawable(it)
        }

        typedArray.getString(R.styleable.HLYOrderPayTypeView_hlyoptv_name)?.let {
            tvName.text = it
        }

        // The TypedArray is released once both attributes have been read.
        typedArray.recycle()
    }
}
