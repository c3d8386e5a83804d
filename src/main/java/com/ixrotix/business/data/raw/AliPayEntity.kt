/*
 * Serializable wrapper around one nullable ret string, null by default.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class AliPayEntity(

	var ret: String? = null
): Serializable{
	companion object{
		const val serialVersionUID: Long = -26868L
	}
}
