/*
 * Category plus its question records; list has no default, so callers must pass it, possibly null.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

class QuestionListEntity(
    var category: String? = null,
    var list: List<QuestionEntity>?
) : Serializable {
    companion object {
        const val serialVersionUID = -6331019L
    }
}
