/*
 * Serializable, mutable mock-rule record pairing a FilterType and filter strings with optional
 * response text or a ResponseGenerator, plus a MockStrategy that defaults to SERVER_500.
 */
package com.alvotec.core.net.mock

import java.io.Serializable

open class Model(
    var filterType: FilterType,
    var filterValue: String,
    var filterHeader: String?,
    var filterQuery: String?,
    var headerValue: String?,
    var queryValue: String?,
    var jsonResponse: String?,
    var responseGenerator: ResponseGenerator?,
    var strategy: MockStrategy = MockStrategy.SERVER_500
) : Serializable {
    companion object {
        const val serialVersionUID = -64L
    }
}
