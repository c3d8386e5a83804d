/*
 * Shows a coupon choice as a name line and an amount line inflated from v_order_coupon. reset and
 * setNameRes put a string resource in the name and clear the amount. setCoupon shows the given
 * name, with the amount as a minus sign, a yuan sign and the formatPrice text.
 */
package com.ixrotix.business.widget.coupon

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvabex.huileya.R.id as IdRes2
import app.drawable2.LayoutResources
import app.drawable2.StringResources
import app.ui.util.getString2
import com.ixrotix.business.formatPrice
import java.math.BigDecimal

class OrderCouponView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    private val nameView: TextView
    private val amountView: TextView

    init {
        LayoutInflater.from(context).inflate(LayoutResources.v_order_coupon, this)
        nameView = findViewById(IdRes2.tv_course_coupon_name)
        amountView = findViewById(IdRes2.tv_course_coupon_amount)
    }

    fun reset() {
        nameView.setText(getString2(StringResources.please_choose))
        amountView.setText("")
    }

    fun setCoupon(name : String , amount : BigDecimal) {
        nameView.text = name
        amountView.text = "-"+"￥"+amount.formatPrice()
    }

    /**
     * With no argument, the name shows temporarily_no_use_coupon.
     */
    fun setNameRes(@StringRes res: Int = StringResources.temporarily_no_use_coupon) {
        nameView.setText(getString2(res))
        amountView.text = ""
    }
}
