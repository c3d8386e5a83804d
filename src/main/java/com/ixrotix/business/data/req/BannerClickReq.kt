/*
 * Banner click request carrying one optional banner id, and Java-serializable.
 */
package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest
import java.io.Serializable

/**
 * 点击量
 */
class BannerClickReq(
    var banner_id: Int? = null
) : BaseRequest(), Serializable {
    companion object {
        /**
         * Fixed serialization version id.
         */
        const val serialVersionUID: Long = -23992L
    }
}
