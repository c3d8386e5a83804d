/*
 * Carries one nullable chapter id, Java-serializable under a fixed serialVersionUID.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class UserLastWatchEntity(
    var chapter_id:Int? = null,
    ):Serializable{
    companion object {
        private const val serialVersionUID: Long = -1120516048
    }
}
