/*
 * Wraps a non-null list of ListItem entries in a Java-serializable data class.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class GetCachedVideoListEntity(
    var list: List<ListItem>
) : Serializable {

    companion object {
        const val serialVersionUID: Long = -0x5e
    }
}
