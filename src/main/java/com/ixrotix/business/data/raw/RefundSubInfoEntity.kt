/*
 * Holds extra refund figures: a textbook package price as BigDecimal, and consumed, interest and
 * other-expense values as nullable integers.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable
import java.math.BigDecimal

data class RefundSubInfoEntity(
    var textbook_package_price: BigDecimal? = null,
    var consumed: Int? = null,
    var interest: Int? = null,
    var other_expenses: Int? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = -73
    }
}
