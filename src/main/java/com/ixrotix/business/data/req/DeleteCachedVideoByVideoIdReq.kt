package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

/**
 * 删除视频
 */
data class DeleteCachedVideoByVideoIdReq(val data:List<DeleteCacheVideoByVideoIdEntity>): BaseRequest()
