package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.GetUploadTokenEntity

/**
 * 描述：获取上传用的token
 */
class GetUploadTokenResp : BaseResponse<GetUploadTokenEntity>()
