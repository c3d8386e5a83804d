/*
 * Models a serializable city node whose cityList nests further CityEntity records, so entries can
 * form a tree.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class CityEntity(
    var id: Int? = null,
    var name: String? = null,
    var pid: Int? = null,
    var initials: String? = null,
    var cityList: List<CityEntity>? = null
) : Serializable {
    companion object {
        const val serialVersionUID = -67L
    }
}
