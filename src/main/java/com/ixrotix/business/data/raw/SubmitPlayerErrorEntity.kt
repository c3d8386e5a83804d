/*
 * Wraps a single required string id in a data class.
 */
package com.ixrotix.business.data.raw

data class SubmitPlayerErrorEntity(
    var id: String
)
