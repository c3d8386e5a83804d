/*
 * A serializable holder for three nullable deposit-related ids, each null until it is assigned.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class OrderSubmitDepositEntity(
    var id:Int?=null,
    var deposit_id:Int?=null,
    var user_deposit_id:Int?=null
) : Serializable {
    companion object {
        private const val serialVersionUID = -0x3aL
    }
}
