/*
 * Typed response whose payload is a list of offline-cache database chapter entities.
 */
package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.database.entity.OfflineCacheChapterEntity

class GetCourseChapterListResp : BaseResponse<List<OfflineCacheChapterEntity>>() {
}
