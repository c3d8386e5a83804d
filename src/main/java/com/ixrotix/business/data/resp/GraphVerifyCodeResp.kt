/*
 * Specializes BaseResponse to carry a GraphVerifyCodeEntity as its typed payload.
 */
package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.GraphVerifyCodeEntity

class GraphVerifyCodeResp : BaseResponse<GraphVerifyCodeEntity>()
