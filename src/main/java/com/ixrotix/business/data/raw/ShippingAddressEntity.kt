/*
 * Holds a shipping address with integer province, city and area codes and an integer default flag.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class ShippingAddressEntity(
    var id: Int? = null,
    var user_id: Int? = null,
    var name: String? = null,
    var phone: String? = null,
    var province: Int? = null,
    var city: Int? = null,
    var area: Int? = null,
    var address: String? = null,
    var detail_address: String? = null,
    var is_default: Int? = null,
) : Serializable {

    /**
     * True only when is_default is 1; null or any other value reads as false.
     */
    val isDefaultAddress: Boolean
        get() = is_default == 1

    /**
     * Changes only this object, so other addresses keep their own flag.
     */
    fun setToDefaultAddress() {
        this.is_default = 1
    }

    companion object {
        private const val serialVersionUID: Long = -11
    }
}
