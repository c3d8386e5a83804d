/*
 * Describes a file by name, path, optional unique id and modify time; as a plain class, equality
 * is by reference.
 */
package com.ixrotix.business.download

import java.io.Serializable

class UniqueFileEntity(
    var name: String,
    var absolutePath: String,
    var uniqueId: String? = null,
    var lastModify: Long
) : Serializable {
    companion object {
        const val serialVersionUID: Long = -30L
    }
}
