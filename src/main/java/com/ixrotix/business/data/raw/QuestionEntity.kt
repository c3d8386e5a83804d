/*
 * Serializable question record: answer is required, all other fields are nullable or defaulted,
 * and expand is a mutable flag starting false.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

class QuestionEntity(
    var id: Int? = null,
    var app_id: String? = null,
    var type_id: Int? = null,
    var ask: String? = null,
    var created_at: String? = null,
    var updated_at: String? = null,
    var type_string: String? = null,
    val answer: String,
    var expand: Boolean = false
) : Serializable {
    companion object {
        const val serialVersionUID = -26L
    }
}
