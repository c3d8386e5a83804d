/*
 * Turns a coupon's numeric status code into display text looked up with getString2.
 */
package com.ixrotix.business.data.raw

import app.drawable2.StringResources
import app.ui.util.getString2

/**
 * Codes 1 to 6 each map to one string resource; null or any other code, such as 7, yields an empty
 * string.
 */
fun getCouponStatusText(status: Int?): String {
    return when {
        status == 1 -> getString2(StringResources.waiting_use)
        status == 2 -> getString2(StringResources.already_cancel)
        status == 3 -> getString2(StringResources.already_lock)
        status == 4 -> getString2(StringResources.has_been_used)
        status == 5 -> getString2(StringResources.lost_effective)
        status == 6 -> getString2(StringResources.has_been_voided)
        else -> ""
    }
}
