/*
 * Carries an address's content, name, mobile and remark as nullable text, serializable with a
 * fixed version id.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class UploadAddressEntity(
    var content: String? = null,
    var name: String? = null,
    var mobile: String? = null,
    var remark: String? = null,
) : Serializable {
    companion object {
        const val serialVersionUID = -360602461670L
    }
}
