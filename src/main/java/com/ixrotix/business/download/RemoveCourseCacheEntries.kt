/*
 * Removes the downloads of the given courses. Course ids are split into union and plain lists, the
 * matching video rows are looked up, their files are deleted, and then those rows are deleted. If
 * the lookup fails, the list is empty, so no files or rows are removed.
 */
package com.ixrotix.business.download

import app.cache.entity.CacheVideoEntity
import com.alvotec.core.log.L
import com.ixrotix.business.database.entity.CachedVideoEntity
import java.io.File

suspend fun removeCourseCacheEntries(cacheList: List<CachedVideoEntity>) {
    val courseIds = ArrayList<Int>()
    val unionCourseIds = ArrayList<Int>()
    // Example: entries with courseId 3 (plain) and 5 (union) give courseIds [3] and unionCourseIds
    // [5], and each list is queried by its own DAO method.
    cacheList.forEach { entity ->
        if (entity.isUnionCourse) {
            unionCourseIds.add(entity.courseId)
        } else {
            courseIds.add(entity.courseId)
        }
    }
    val entities = try {
        val entitiesToDelete = ArrayList<CacheVideoEntity>()
        // An empty id list skips its query, so an empty cacheList runs no lookup at all.
        if (courseIds.size > 0) {
            entitiesToDelete.addAll(
                AliDownloadUtils.instance.getDatabaseFor(AliDownloadUtils.instance).videoDao()
                    .getVideosByCourseIds(*courseIds.toIntArray())
            )
        }
        if (unionCourseIds.size > 0) {
            entitiesToDelete.addAll(
                AliDownloadUtils.instance.getDatabaseFor(AliDownloadUtils.instance).videoDao()
                    .getVideosByUnionCourseIds(*unionCourseIds.toIntArray())
            )
        }
        entitiesToDelete
    } catch (e: Exception) {
        ArrayList<CacheVideoEntity>()
    }
    entities.forEach { entity ->
        val file = File(entity.filePath)
        if (file.exists() && !file.isDirectory) {
            val delete = file.delete()
            L.logLine("path is ${entity.filePath} result is $delete", "delete file ")
        }
    }
    // Rows are deleted only after their files; a database failure is logged, not rethrown.
    try {
        AliDownloadUtils.instance.getDatabaseFor(AliDownloadUtils.instance).videoDao()
            .deleteVideos(*entities.toTypedArray())
    } catch (e: Exception) {
        L.logLine("db delete error", "delete cache ")
    }
}
