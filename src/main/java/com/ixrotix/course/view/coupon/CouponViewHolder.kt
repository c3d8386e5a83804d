/*
 * Holds the views of one coupon row. It builds them by inflating left and right layouts into a
 * CouponContainer, then fixes the styling that does not vary between rows. Only five of the eight
 * views it looks up have getters, so the corner image, course list and cannot-use hint keep the
 * state set here.
 */
package com.ixrotix.course.view.coupon

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.getColor
import com.selvabex.hly.order.setTwoLineEllipsis
import com.selvabex.huileya.R
import com.ixrotix.business.widget.coupon.CouponContainer

class CouponViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val cornerImage: ImageView
    private val amountView: TextView
    private val amountHintView: TextView
    private val labelView: TextView
    private val nameView: TextView
    private val coursesView: TextView
    private val useTimeView: TextView
    private val cannotUseHintView: TextView

    init {
        // The views below are looked up inside ccContent, so both halves are inflated before any
        // findViewById call.
        val ccContent = view.findViewById<CouponContainer>(R.id.cc_content)
        ccContent.inflateLeft(R.layout.coupon_left)
        ccContent.inflateRight(R.layout.coupon_right)

        cornerImage = ccContent.findViewById(R.id.iv_corner)
        amountView = ccContent.findViewById(R.id.tv_coupon_amount)
        amountHintView = ccContent.findViewById(R.id.tv_coupon_amount_hint)
        labelView = ccContent.findViewById(R.id.tv_coupon_label)
        nameView = ccContent.findViewById(R.id.tv_name)
        coursesView = ccContent.findViewById(R.id.tv_adapter_courses)
        useTimeView = ccContent.findViewById(R.id.tv_use_time)
        cannotUseHintView = ccContent.findViewById(R.id.tv_can_not_use_hint)

        // No binding in the adapter resets this styling, so it holds for every recycled row.
        cornerImage.visibility = View.GONE
        amountView.setTextColor(R.color.color_8A61FF.getColor())
        amountHintView.setTextColor(0xFFBFA8FF.toInt())
        coursesView.visibility = View.GONE

        labelView.setBackgroundResource(R.drawable.hly_coupon_label_bg)

        nameView.setTwoLineEllipsis()
        nameView.setTextColor(0xFF333333.toInt())

        cannotUseHintView.visibility = View.GONE
    }

    fun getAmountView(): TextView = amountView


    fun getAmountHintView(): TextView = amountHintView

    fun getLabelView(): TextView = labelView


    fun getNameView(): TextView = nameView

    fun getUseTimeView(): TextView = useTimeView
}
