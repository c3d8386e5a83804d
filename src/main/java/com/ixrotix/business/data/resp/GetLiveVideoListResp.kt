/*
 * Typed response whose payload is a plain list of live video entities.
 */
package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.LiveVideoEntity

class GetLiveVideoListResp : BaseResponse<List<LiveVideoEntity>>()
