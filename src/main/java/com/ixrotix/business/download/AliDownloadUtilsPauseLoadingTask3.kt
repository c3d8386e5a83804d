/*
 * Unwraps a holder of cached video entities and passes them to AliDownloadUtils.updateEntities.
 */
package com.ixrotix.business.download

import app.cache.entity.CacheVideoEntity
import kotlin.jvm.internal.Ref

internal suspend fun pauseLoadingTaskEntities(entities: Ref.ObjectRef<*>) {
    // There is no try here, so a wrong element type throws to the caller.
    AliDownloadUtils.updateEntities(entities.element as List<CacheVideoEntity>)
}
