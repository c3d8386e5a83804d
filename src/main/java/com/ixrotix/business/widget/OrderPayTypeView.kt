/*
 * Shows one payment option row with an icon, a name, a check box and a divider, which are read
 * from XML attributes and exposed as public views for the caller to update. setTop, setCenter and
 * setBottom give the row the background and divider that fit its place in a stacked list, and only
 * the bottom row hides its divider.
 */
package com.ixrotix.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.drawable2.Drawables
import com.selvabex.huileya.R.id as IdRes2
import app.drawable2.LayoutResources
import com.selvabex.huileya.R.styleable as StyleableRes

/**
 * 支付方式
 */
class OrderPayTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    val ivIcon: ImageView
    val tvName: TextView
    val cbCheck: CheckBox
    val divider: View

    init {
        LayoutInflater.from(context).inflate(LayoutResources.v_order_pay_type, this)
        ivIcon = findViewById(IdRes2.iv_icon)
        tvName = findViewById(IdRes2.tv_name)
        cbCheck = findViewById(IdRes2.cb_check)
        // The check box takes no taps of its own; its checked state is set in code through
        // cbCheck.
        cbCheck.isEnabled = false
        cbCheck.isClickable = false
        divider = findViewById(IdRes2.v_divider)
        // Both attributes are optional; when one is missing, the layout's own icon or text stays.
        context.obtainStyledAttributes(attrs, StyleableRes.OrderPayTypeView).apply {
            getDrawable(StyleableRes.OrderPayTypeView_optv_icon_res)?.let {
                ivIcon.setImageDrawable(it)
            }
            getString(StyleableRes.OrderPayTypeView_optv_name)?.let {
                tvName.text = it
            }
        }.recycle()
    }

    fun setTop() {
        setBackgroundResource(Drawables.top_corner_20_gray_4)
        divider.isVisible = true
    }

    fun setBottom() {
        setBackgroundResource(Drawables.bottom_corner_20_gray_4)
        divider.isVisible = false
    }

    fun setCenter() {
        setBackgroundResource(Drawables.gray_corner_24)
        divider.isVisible = true
    }
}
