/*
 * Serializable wrapper around one nullable ret string, null by default.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class AliFySplitPayEntity(

	var ret: String? = null
): Serializable{
	companion object{
		const val serialVersionUID: Long = -3667381L
	}
}
