/*
 * Specializes BaseResponse to carry an InitPlayBackConfigEntity as its typed payload.
 */
package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.InitPlayBackConfigEntity

class InitPlayBackConfigResp :BaseResponse<InitPlayBackConfigEntity>()
