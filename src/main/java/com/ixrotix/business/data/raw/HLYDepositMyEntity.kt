/*
 * Holds a nullable list of MyDepositEntity items together with a nullable integer,
 * will_expire_num.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class HLYDepositMyEntity(
    var list: List<MyDepositEntity>? = null,
    var will_expire_num: Int? = null,
) : Serializable{
    companion object {
        private const val serialVersionUID = -28584L
    }
}
