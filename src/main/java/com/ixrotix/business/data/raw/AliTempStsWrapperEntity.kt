/*
 * Serializable pairing of temporary credentials with an area name that may be absent.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class AliTempStsWrapperEntity(

	var sts: AliTempStsEntity? = null,

	var area: String? = null
): Serializable{
	/**
	 * Returns area, or cn-shenzhen when area is null.
	 */
	fun areaOrDefault(): String{
		return area?:"cn-shenzhen"
	}
	companion object{
		const val serialVersionUID: Long = -2L
	}
}
