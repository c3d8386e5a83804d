/*
 * Serializable paging metadata with nullable current page, page size, page count and total.
 */
package com.alvotec.core.base

import java.io.Serializable

data class Pagination(
    var current_page: Int? = null,
    var per_page: Int? = null,
    var total_page: Int? = null,
    var total: Int? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = -10918L
    }
}
