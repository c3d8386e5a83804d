/*
 * Serializable holder for an id, a content text and a type name, all nullable and defaulting to
 * null.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class AboutUsEntity(

	var id: Int? = null,

	var content: String? = null,

	var type_name: String? = null
): Serializable{
	companion object{
		const val serialVersionUID: Long = -69L
	}
}
