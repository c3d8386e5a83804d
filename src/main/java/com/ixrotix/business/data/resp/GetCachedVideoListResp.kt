package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.GetCachedVideoListEntity

/**
 * 获取下载缓存的视频
 */
class GetCachedVideoListResp : BaseResponse<GetCachedVideoListEntity>()
