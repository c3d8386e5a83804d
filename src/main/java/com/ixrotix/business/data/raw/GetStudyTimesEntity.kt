/*
 * Holds today's duration and the total duration as nullable Long values, both unset by default.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class GetStudyTimesEntity(
    var today_duration: Long? = null,
    var total_duration: Long? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = -7512536L
    }
}
