package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.VideoLockStatusEntity

/**
 * 描述：获取视频锁定信息
 */
class GetVideoLockStatusResp : BaseResponse<VideoLockStatusEntity>()
