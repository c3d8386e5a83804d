/*
 * Serializable set of temporary credential fields: key id, key secret, security token and
 * expiration, all nullable strings.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class AliTempStsEntity(

	var AccessKeySecret: String? = null,

	var Expiration: String? = null,

	var AccessKeyId: String? = null,

	var SecurityToken: String? = null
): Serializable{
	companion object{
		const val serialVersionUID: Long = -5828829L
	}
}
