/*
 * Bundles a pay amount, a coupon amount and an amount into one TripleHolder.
 */
package app.order.confirm

import app.widget.TripleHolder

internal class AmountTag(
    payAmount: Int? = null,
    couponAmount: Int? = null,
    amount: Any? = null,
) :
    TripleHolder<Any>(payAmount, couponAmount, amount)
