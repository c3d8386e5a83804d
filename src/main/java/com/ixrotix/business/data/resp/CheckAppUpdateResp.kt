/*
 * Typed response whose payload is a single app-update entity.
 */
package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.AppUpdateEntity

class CheckAppUpdateResp : BaseResponse<AppUpdateEntity>()
