/*
 * Typed response whose payload is a single heartbeat-config entity.
 */
package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.GetHeartBeatConfigEntity

class GetHeartBeatConfigResp: BaseResponse<GetHeartBeatConfigEntity>()
