package com.ixrotix.business.data.req

import com.alvotec.core.base.BaseRequest

/**
 * 删除视频
 */
data class DeleteLivingVideoByVideoIdReq(val data:List<DeleteLivingVideoByVideoIdEntity>): BaseRequest()
