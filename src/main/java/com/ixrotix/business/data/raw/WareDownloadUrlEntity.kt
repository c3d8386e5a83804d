/*
 * Wraps one nullable URL, null by default, Serializable so it can travel as a whole.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

/**
 * 课件URL
 */
data class WareDownloadUrlEntity(
    var url: String? = null
) : Serializable {

    companion object {
        private const val serialVersionUID = -4724253592402179000L
    }
}
