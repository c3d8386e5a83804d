package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.MyQAServiceEntity

/**
 * 描述：查询我的客服
 */
class GetMyQAServiceResp : BaseResponse<MyQAServiceEntity>()
