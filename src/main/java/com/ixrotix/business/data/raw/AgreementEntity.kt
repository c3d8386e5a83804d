/*
 * Serializable record with id, title, content, app id, position, rank and two timestamp strings,
 * each nullable and null by default.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class AgreementEntity(

	var id: Int? = null,

	var title: String? = null,

	var content: String? = null,

	var appid: String? = null,

	var position: String? = null,

	var rank: Int? = null,

	var created_at: String? = null,

	var updated_at: String? = null
): Serializable{
	companion object{
		/**
		 * Java serialization checks this value when objects are read back.
		 */
		const val serialVersionUID: Long = -509903038204L
	}
}
