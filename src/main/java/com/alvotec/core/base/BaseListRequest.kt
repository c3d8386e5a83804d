/*
 * Serializable request base with an optional page number and page size, both null until set.
 */
package com.alvotec.core.base

import java.io.Serializable

open class BaseListRequest(var page: Int? = null, var page_size: Int? = null) : BaseRequest(),
    Serializable {
    companion object {
        const val serialVersionUID = -33L
    }
}
