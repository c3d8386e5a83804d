/*
 * Pairs an id with a countdown; as a plain class rather than a data class, it compares by
 * identity.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

/**
 * Description:等待上课的返回类型
 */
class OpenCourseCountDownEntity constructor(
    var id: Int,
    var countDown: Long
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = -3252376L
    }
}
