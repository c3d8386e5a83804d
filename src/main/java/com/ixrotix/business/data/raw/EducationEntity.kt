/*
 * Pairs a nullable id with a nullable name, serializable through Java object streams.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class EducationEntity(
    var id: Int? = null,
    var name: String? = null,
) : Serializable {
    companion object {
        const val serialVersionUID = -56L
    }
}
