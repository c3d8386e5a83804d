/*
 * Serializable holder for one page of list results and its pagination, both nullable.
 */
package com.alvotec.core.base

import java.io.Serializable

open class BaseListData<T>(
    var pagination: Pagination? = null,
    var list: List<T>? = null
) : Serializable {
    companion object {
        const val serialVersionUID = -19L
    }
}
