/*
 * Typed response whose payload is a plain list of city entities.
 */
package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.CityEntity

class GetAllCityInfoResp : BaseResponse<List<CityEntity>>()
