/*
 * Bundles nullable item info, teacher, cache count and cache total size; BigDecimal keeps the size
 * exact without floating-point rounding.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable
import java.math.BigDecimal

data class ListItem(var info: ItemInfo? = null, var teacher: TeacherInfo? = null, var cache_num: Int? = null, var cache_total_size: BigDecimal? = null) :
    Serializable {
    companion object {
        private const val serialVersionUID = -943L
    }
}
