/*
 * Types BaseListData to shipping addresses and marks the result serializable with its own version
 * id.
 */
package com.ixrotix.business.data.raw

import com.alvotec.core.base.BaseListData
import java.io.Serializable

class ShippingAddressListEntity : BaseListData<ShippingAddressEntity>(), Serializable {
    companion object {
        private const val serialVersionUID: Long = -112
    }
}
