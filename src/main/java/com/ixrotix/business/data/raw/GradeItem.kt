/*
 * Pairs a GradeEntity with a mutable check flag that starts false.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

class GradeItem(
    var entity: GradeEntity,
    var isCheck: Boolean = false,
):Serializable{
    companion object {
        private const val serialVersionUID = -10433L
    }
}
