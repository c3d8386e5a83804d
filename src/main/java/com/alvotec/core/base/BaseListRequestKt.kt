/*
 * Chainable helper that fills a list request's paging fields, defaulting to page one of twenty
 * items.
 */
@file:JvmName("BaseListRequestKt")

package com.alvotec.core.base

const val DEFAULT_PAGE_SIZE = 20

fun <T : BaseListRequest> T.setPage(page: Int = 1, pageSize: Int = DEFAULT_PAGE_SIZE): T {
    this.page = page
    this.page_size = pageSize
    return this
}
