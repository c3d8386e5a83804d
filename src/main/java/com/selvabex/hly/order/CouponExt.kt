package com.selvabex.hly.order

import android.app.Dialog
import android.text.TextUtils
import android.widget.TextView
import com.selvabex.huileya.R
import app.order.confirm.CouponItem
import com.alvotec.core.base.BaseActivity

internal fun couponDialog(
    activity: BaseActivity,
    coupons: List<CouponItem>,
    source: Int,
    resCallback: ()->Unit
): Dialog = CouponDialog(activity, source, coupons, resCallback, activity, R.style.BottomSlideDialogStyle)

fun TextView.twoLine() {
    // Leaving single-line mode lifts the line limit, so the limit is set after it.
    this.setSingleLine(false)
    this.setMaxLines(2)
    this.setEllipsize(TextUtils.TruncateAt.END)
}

/** The name CouponViewHolder and CouponSelectItem call twoLine() by. */
fun TextView.setTwoLineEllipsis() = twoLine()
